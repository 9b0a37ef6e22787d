/*
 * Toggles the list of sessions shown under one bill row when that row's footer is tapped. The
 * adapter builds one listener per bill row and passes it the row's binding, the bill summary and
 * the group's view holder. The holder supplies the context used to inflate session rows and the
 * callback that receives a tapped session's id. No expanded flag is stored: whether the container
 * already has child views decides between collapsing and building the rows.
 */
package app.bills;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import app.databinding.ItemBindingBase;
import app.databinding.SessionBillBaseBinding;
import formatting.Formatting;
import kotlin.jvm.functions.Function1;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.BillSession;
import sg.gov.lanmerel.parking.data.BillSummary;
import sg.gov.lanmerel.parking.data.Location;

public final class BillSummaryClickListener implements View.OnClickListener {
    public final ItemBindingBase itemBinding;
    public final BillSummary summary;
    public final BillsGroupViewHolder holder;

    public final Function1 callback = null;

    public BillSummaryClickListener(
            ItemBindingBase itemBinding,
            BillSummary summary,
            BillsGroupViewHolder holder
    ) {
        this.itemBinding = itemBinding;
        this.summary = summary;
        this.holder = holder;
    }

    // Collapses the session list when it is shown, otherwise fills it with one row per session
    @Override
    public final void onClick(View v) {
        final ItemBindingBase binding = this.itemBinding;
        // A non-zero child count stands for "expanded", so the container's contents are the only
        // toggle state.
        final int childCount = binding.containerLayout.getChildCount();
        if (childCount > 0) {
            binding.iconView.setRotation(0);
            binding.containerLayout.setVisibility(View.GONE);
            // Removing every row means the next tap sees zero children and takes the other branch,
            // rebuilding the rows from the summary.
            binding.containerLayout.removeAllViewsInLayout();
        } else {
            // A half turn flips the arrow icon; the collapse branch sets it back to 0.
            binding.iconView.setRotation(180f);
            for (BillSession session : (List<BillSession>) this.summary.sessions) {
                final BillsGroupViewHolder holder = this.holder;
                // Inflated with no parent and without attaching, because the row is added to the
                // bill's container by hand once it is bound.
                final SessionBillBaseBinding child = (SessionBillBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(holder.context), R.layout.item_bill_session, null, false);
                // bind session item
                final String timestamp = session.sessionTimestamp;
                // Stays null if parsing fails, for example on a non-numeric or null timestamp, so
                // the row then shows no date instead of throwing.
                String dateString = null;
                try {
                    // The timestamp is read as seconds since the Unix epoch, so "86400" becomes 2
                    // Jan 1970 00:00 UTC before it is formatted in the device's default time zone.
                    final Instant instant = Instant.ofEpochSecond(Long.parseLong(timestamp));
                    final Date date = Date.from(instant);
                    final String pattern = "dd MMM yyyy, h:mma";
                    final String formatted = new SimpleDateFormat(pattern).format(date);
                    // Lowercases the AM/PM marker, so "02 Jan 1970, 12:00AM" becomes "02 Jan 1970,
                    // 12:00am".
                    dateString = formatted.replace("AM", "am");
                    dateString = dateString.replace("PM", "pm");
                } catch (Exception ignored) {
                }
                child.timestampText.setText(dateString);
                // The refund label starts hidden and is shown only when the session has a refund
                // date.
                child.refundText.setVisibility(View.GONE);
                final String refundDate = session.refundDate;
                if (refundDate != null) {
                    String refundDateText = null;
                    try {
                        final Instant instant = Instant.ofEpochSecond(Long.parseLong(refundDate));
                        final Date date = Date.from(instant);
                        final String pattern = "dd MMM yyyy, h:mma";
                        final String formatted = new SimpleDateFormat(pattern).format(date);
                        refundDateText = formatted.replace("AM", "am");
                        refundDateText = refundDateText.replace("PM", "pm");
                    } catch (Exception ignored) {
                    }
                    // For a refunded session the refund date replaces the session date in the same
                    // text view.
                    child.timestampText.setText(refundDateText);
                    child.refundText.setVisibility(View.VISIBLE);
                }
                final Location location = session.location;
                final String locationText = location == null ? null : location.formatAddress();
                child.locationText.setText(locationText);
                // The location line is hidden, not left blank, when the session has no location.
                child.locationText.setVisibility(location == null ? View.GONE : View.VISIBLE);
                final String amountText = Formatting.formatPriceString(session.amount);
                child.costText.setText(amountText);
                child.iconView.setVisibility(View.VISIBLE);
                // A tap opens the session's detail through the adapter's listener.
                child.containerLayout.setOnClickListener(view -> holder.callback.invoke(session.sessionId));
                // Rows are appended in the order of the summary's session list.
                binding.containerLayout.addView(child.getRoot());
            }
            // The container is shown only after every session row has been added.
            binding.containerLayout.setVisibility(View.VISIBLE);
        }
        if (this.callback != null) {
            this.callback.invoke(binding.getRoot().getTop());
        }
    }
}

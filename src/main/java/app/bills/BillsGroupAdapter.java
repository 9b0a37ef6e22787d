/*
 * Paging adapter that shows one card per date group of bills, with each bill summary inflated as a
 * row inside the card. Items are typed Object and cast to BillsGroup, and BillsGroupDiffCallback
 * compares them. The listener given to the constructor is handed to every view holder.
 * BillSummaryClickListener later invokes it with a session id when a session row is tapped.
 */
package app.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemBindingBase;
import formatting.Formatting;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.BillSession;
import sg.gov.lanmerel.parking.data.BillSummary;
import sg.gov.lanmerel.parking.data.BillsGroup;

public final class BillsGroupAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    public final Function1 listener;

    public BillsGroupAdapter(Function1 listener) {
        super(new BillsGroupDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BillsGroupViewHolder holder = (BillsGroupViewHolder) viewHolder;
        // PagingDataAdapter returns null for a placeholder whose page is not loaded yet, and such
        // a position is not bound here.
        BillsGroup billsGroup = (BillsGroup) getItem(position);
        if (billsGroup != null) {
            holder.dateView.setText(billsGroup.date);
            ViewGroup view = holder.billsLayout;
            // Holders are reused for other groups, so the old bill rows are cleared first or they
            // would pile up under the new ones.
            view.removeAllViews();
            List bills = billsGroup.bills;
            for (Object bill : bills) {
                BillSummary summary = (BillSummary) bill;
                Context context = holder.context;
                LayoutInflater inflater = LayoutInflater.from(context);
                ItemBindingBase binding = (ItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_bill, null, false);
                List sessions = summary.sessions;
                // The row label is the bill id of the first session, or null when the summary has
                // no sessions.
                BillSession firstSession = (BillSession) CollectionsKt.firstOrNull(sessions);
                String id = firstSession != null ? firstSession.billId : null;
                binding.labelText.setText(id);
                int count = summary.sessions.size();
                // Zero or one session takes the singular suffix, so a count of 3 produces "3 "
                // followed by the plural string.
                boolean isSingular = count <= 1;
                String postfix;
                if (isSingular) {
                    postfix = context.getString(R.string.history_bill_postfix_item);
                } else {
                    postfix = context.getString(R.string.history_bill_postfix_items);
                }

                String countText = count + " " + postfix;
                binding.amountText.setText(countText);
                String amountTest = Formatting.formatPriceString(summary.amount);
                binding.titleText.setText(amountTest);
                // isRefund may be null, and a null value is treated the same as false.
                boolean isRefund = Intrinsics.areEqual(summary.isRefund, Boolean.TRUE);
                if (isRefund) {
                    binding.valueText.setVisibility(View.VISIBLE);
                } else {
                    binding.valueText.setVisibility(View.GONE);
                }

                view.addView(binding.getRoot());
                // Each row gets its own click listener, and the row starts collapsed because it
                // was just inflated with an empty session container.
                binding.footerLayout.setOnClickListener(new BillSummaryClickListener(binding, summary, holder));
            }

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Not attached here, because RecyclerView attaches the holder's view itself.
        View billsGroupView = layoutInflater.inflate(R.layout.item_bills_group, parent, false);
        return new BillsGroupViewHolder(billsGroupView, parent.getContext(), this.listener);
    }
}

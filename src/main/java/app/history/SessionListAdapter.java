/*
 * Paging adapter that shows each parking session as a row with its time range, price, a waived or
 * shopperlink badge and its address. Rows are inflated from item_parking_session and bound into a
 * SessionViewHolder. The holder keeps the bound session, so the listener passed in receives the
 * tapped session. SessionDiffCallback decides which rows change when new pages arrive.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import formatting.Formatting;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.BillKind;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Location;
import sg.gov.lanmerel.parking.data.ParkingSession;
import sg.gov.lanmerel.parking.data.ParkingSessionBill;

public final class SessionListAdapter extends PagingDataAdapter<ParkingSession, RecyclerView.ViewHolder> {
    public final Function1<ParkingSession, Unit> listener;

    public SessionListAdapter(Function1<ParkingSession, Unit> listener) {
        // The diff callback lets paging dispatch per-row updates instead of redrawing the whole
        // list.
        super(new SessionDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String str;
        SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
        // getItem(i) may return null, and then the recycled holder keeps its previous content.
        ParkingSession parkingSession = getItem(i);
        if (parkingSession != null) {
            // Stored on the holder so its click handler reports this row's session.
            sessionViewHolder.session = parkingSession;
            TextView textView = sessionViewHolder.timestampView;
            textView.setText(formatSessionTime(parkingSession));
            ParkingSessionBill parkingSessionBill = parkingSession.bill;
            // bill is read without a null check, so every loaded session must carry one.
            String str2 = parkingSessionBill.finalCost;
            TextView textView2 = sessionViewHolder.priceView;
            // The price is set from finalCost when it is non-null, and cleared otherwise.
            if (str2 != null) {
                if (str2 != null) {
                    str = Formatting.formatPriceString(str2);
                } else {
                    str = null;
                }
                textView2.setText(str);
            } else {
                textView2.setText(null);
            }
            BillKind billKind = parkingSessionBill.redeemStatus;
            View view = sessionViewHolder.shopperlinkView;
            View view2 = sessionViewHolder.freeParkingView;
            // A WAIVED or SHOPPERLINK status shows that badge and hides the other; any other
            // non-null status changes neither badge.
            if (billKind != null) {
                switch (billKind) {
                    case WAIVED:
                        view2.setVisibility(0);
                        view.setVisibility(8);
                        break;
                    case SHOPPERLINK:
                        view.setVisibility(0);
                        view2.setVisibility(8);
                        break;
                    default:
                        break;
                }
            } else {
                // With no redeem status, both badges are hidden and the price is overwritten with
                // the formatted amount, replacing any finalCost text set above.
                view2.setVisibility(8);
                view.setVisibility(8);
                textView2.setText(Formatting.formatPriceString(parkingSessionBill.amount));
            }
            TextView textView3 = sessionViewHolder.infoView;
            Location location = parkingSession.location;
            // Without a location the info line is hidden and binding ends here.
            if (location == null) {
                textView3.setVisibility(8);
                return;
            }
            textView3.setText(location.formatAddress());
            textView3.setVisibility(0);
        }
    }

    /**
     * The session's start as "dd MMM yyyy, h:mma" and its end as "h:mma" (epoch seconds, am/pm in
     * lower case); a time that is not a number is left out.
     */
    public static String formatSessionTime(ParkingSession session) {
        // For example, with started "0" and ended "3600" in an English locale and UTC time zone,
        // this gives "01 Jan 1970, 12:00am - 1:00am"; if the end fails to parse, only the start is
        // returned.
        String started = formatEpoch(session.started, "dd MMM yyyy, h:mma");
        String ended = formatEpoch(session.ended, "h:mma");
        // When both times fail to parse, the result is null.
        if (started == null) {
            return ended;
        }
        return ended == null ? started : started + " - " + ended;
    }

    private static String formatEpoch(String seconds, String pattern) {
        try {
            // SimpleDateFormat uses the default locale and time zone before the AM/PM markers are
            // lowercased; a null or non-numeric string throws NumberFormatException and yields
            // null.
            return new SimpleDateFormat(pattern).format(Date.from(Instant.ofEpochSecond(Long.parseLong(seconds))))
                    .replace("AM", "am").replace("PM", "pm");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        return new SessionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parking_session, viewGroup, false), this.listener);
    }
}

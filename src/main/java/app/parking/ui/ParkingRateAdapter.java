/*
 * Lists the rate periods of one day, one item_parking_rate row per ParkingRatePerTime, filling the
 * time range, an optional max-charge line and either a price per unit of minutes or a free-parking
 * label.
 */
package app.parking.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import kotlin.Unit;

import java.util.List;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.ParkingRatePerTime;

import strings.StringUtils;

public final class ParkingRateAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A raw list: each element must be a ParkingRatePerTime or the cast in onBindViewHolder throws
     * ClassCastException; its size is the item count.
     */
    public final List rates;

    public ParkingRateAdapter(Context context, List list) {
        this.context = context;
        this.rates = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ParkingRateViewHolder parkingRateViewHolder = (ParkingRateViewHolder) viewHolder;
        ParkingRatePerTime parkingRatePerTime = (ParkingRatePerTime) this.rates.get(i);
        String str = parkingRatePerTime.maxCharge;
        TextView textView = parkingRateViewHolder.infoText;
        Context context = this.context;
        Unit unit;
        // A non-null maxCharge fills infoText and makes it visible (0 is View.VISIBLE); otherwise
        // unit stays null and the next check hides it.
        if (str != null) {
            textView.setText(context.getResources().getString(R.string.parking_rate_day_max_charge, new Object[]{CommonUtils.formatPriceString(str)}));
            textView.setVisibility(0);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // 8 is View.GONE; hiding explicitly matters because a recycled row may still show the
            // max charge of an earlier item.
            textView.setVisibility(8);
        }
        parkingRateViewHolder.parkingTimeText.setText(context.getResources().getString(R.string.parking_rate_time, new Object[]{CommonUtils.formatEpochTime(parkingRatePerTime.startTimeInMs), CommonUtils.formatEpochTime(parkingRatePerTime.endTimeInMs)}));
        String str2 = parkingRatePerTime.rate;
        // Rates that isAmountEqual treats as equal to "0.00" show the free-parking text with no
        // price or unit.
        boolean isAmountEqual = StringUtils.isAmountEqual(str2, "0.00");
        TextView textView2 = parkingRateViewHolder.rateText;
        if (isAmountEqual) {
            textView2.setText(context.getResources().getString(R.string.parking_rate_free_parking));
        } else {
            // Other rates show the formatted price and unitsInMin through the parking_rate format
            // string.
            textView2.setText(context.getResources().getString(R.string.parking_rate, new Object[]{CommonUtils.formatPriceString(str2), parkingRatePerTime.unitsInMin}));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is ignored; attachToRoot is
        // false since RecyclerView attaches rows itself.
        return new ParkingRateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parking_rate, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.rates.size();
    }
}

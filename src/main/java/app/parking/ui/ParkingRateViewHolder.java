/*
 * Looks up the time, info and rate TextViews of an item_parking_rate row once per holder so
 * ParkingRateAdapter can refill them on each bind without searching the view tree.
 */
package app.parking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class ParkingRateViewHolder extends RecyclerView.ViewHolder {
    public final TextView infoText;
    public final TextView parkingTimeText;
    public final TextView rateText;

    public ParkingRateViewHolder(View view) {
        super(view);
        this.parkingTimeText = (TextView) view.findViewById(R.id.textview_parking_time);
        this.infoText = (TextView) view.findViewById(R.id.textview_info);
        this.rateText = (TextView) view.findViewById(R.id.textview_rate);
    }
}

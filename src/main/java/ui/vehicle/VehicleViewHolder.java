/*
 * Holds one vehicle row's views, found by id once at creation, plus a reference to the adapter
 * whose resources, list and callbacks the bind code and the retry listener use.
 */
package ui.vehicle;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class VehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public final VehicleListAdapter adapter;
    public final Button retryButton;
    public final LinearLayout itemLayout;
    public final LinearLayout registrationLayout;
    public final TextView numberText;

    public final TextView logoText;
    public final ProgressBar progressBar;
    public final TextView successText;
    public final TextView statusText;

    public VehicleViewHolder(VehicleListAdapter vehicleListAdapter, View view) {
        super(view);
        this.adapter = vehicleListAdapter;
        this.numberText = (TextView) view.findViewById(R.id.text_vehicle_number);
        this.statusText = (TextView) view.findViewById(R.id.text_vehicle_registration_status);
        this.retryButton = (Button) view.findViewById(R.id.button_try_again);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar_loading);
        this.registrationLayout = (LinearLayout) view.findViewById(R.id.layout_vehicle_registration);
        this.logoText = (TextView) view.findViewById(R.id.textview_vehicle_item_logo);
        this.successText = (TextView) view.findViewById(R.id.text_vehicle_registration_status_success);
        this.itemLayout = (LinearLayout) view.findViewById(R.id.vehicle_item);
    }

    /**
     * Nothing else is done on a click here. The adapter calls this on each bind to install the
     * row's click listener on itemLayout. getBindingAdapterPosition is read at tap time, so it
     * reflects moves since binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
     * removed.
     */
    @Override
    public final void onClick(View view) {
        // A tap passes the row's current position to the adapter's onItemClick.
        this.itemLayout.setOnClickListener(v -> this.adapter.onItemClick.invoke(getBindingAdapterPosition()));
    }

}

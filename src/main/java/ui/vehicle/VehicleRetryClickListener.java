/*
 * Handles retry for one row. The listener is built on each bind with that moment's holder,
 * adapter, position and vehicle, and it edits both the row's views and the adapter's list without
 * calling any adapter notify method.
 */
package ui.vehicle;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.VehicleStatus;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Vehicle;

/**
 * Retry on a failed row. It shows the pending look at once, then marks the vehicle LOCAL_UPDATING
 * and passes its position to onRemove, which sends the registration again.
 */
public final class VehicleRetryClickListener implements View.OnClickListener {
    public final VehicleViewHolder holder;
    public final VehicleListAdapter adapter;
    public final int position;
    public final Vehicle vehicle;

    @Override
    public final void onClick(View v) {
        VehicleListAdapter adapter = this.adapter;
        Resources _resources = adapter.resources;
        String pending = _resources.getString(R.string.pending);
        VehicleViewHolder holder = this.holder;
        holder.statusText.setText(pending);
        Drawable background = _resources.getDrawable(R.drawable.background_white_rounded_outlined, null);
        holder.registrationLayout.setBackground(background);
        // 0 is View.VISIBLE and 8 is View.GONE. This matches what onBindViewHolder shows for
        // LOCAL_UPDATING.
        holder.progressBar.setVisibility(0);
        holder.retryButton.setVisibility(8);
        List vehicles = adapter.vehicles;
        // Copies the list and assigns the copy, so the previous list object is left unchanged.
        ArrayList vehicleList = new ArrayList<>(vehicles);
        Vehicle current = vehicle;
        // Keeps plate, verification and active sessions, and passes null for the last two
        // constructor arguments.
        Vehicle vehicleData = new Vehicle(current.plateNumber, current.oblaVoVerified, current.activeSessions, VehicleStatus.LOCAL_UPDATING, null, null);
        int position = this.position;
        vehicleList.set(position, vehicleData);
        adapter.vehicles = vehicleList;
        adapter.onRemove.invoke(position);
    }

    public VehicleRetryClickListener(VehicleViewHolder holder, VehicleListAdapter adapter, int position, Vehicle vehicle) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.vehicle = vehicle;
    }
}

/*
 * Shows the user's vehicles as rows. Each row has a plate number, a three-character badge, and a
 * registration status that decides the status text, background, progress bar, retry button and
 * success label. Callers replace vehicles and set onItemClick and onRemove; both callbacks start
 * as no-op lambdas, so binding never checks them for null. VehicleViewHolder and
 * VehicleRetryClickListener read this adapter's fields back: the holder calls onItemClick on a
 * tap, and the retry listener swaps in an updated copy of the list and calls onRemove.
 */
package ui.vehicle;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.CommonUtils;
import graphics.VehicleBackgrounds;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import model.VehicleStatus;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Vehicle;

public final class VehicleListAdapter extends RecyclerView.Adapter {
    public Function1<Integer, Unit> onRemove;
    public Function1<Integer, Unit> onItemClick;
    public final Resources resources;
    /**
     * Starts empty and is replaced as a whole by callers and by the retry listener.
     */
    public List vehicles;

    public VehicleListAdapter(Resources resources) {
        this.resources = resources;

        this.onItemClick = position -> Unit.INSTANCE;
        this.onRemove = position -> Unit.INSTANCE;
        this.vehicles = Collections.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.vehicles.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vehicle,
                        parent, false);
        return new VehicleViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder holder2 = (VehicleViewHolder) holder;
        Vehicle vehicle = (Vehicle) this.vehicles.get(position);
        String plateNumber = vehicle.plateNumber;
        TextView numberText = holder2.numberText;
        numberText.setText(plateNumber);
        VehicleStatus vehicleStatus = vehicle.registrationStatus;
        TextView logoText = holder2.logoText;
        // FAILED and PENDING_DELETE rows are dimmed to half opacity. Every other status resets to
        // full opacity, which a recycled holder needs.
        switch (vehicleStatus) {
            case FAILED:
            case PENDING_DELETE:
                logoText.setAlpha(0.5F);
                numberText.setAlpha(0.5F);
                break;
            default:
                logoText.setAlpha(1.0F);
                numberText.setAlpha(1.0F);
                break;
        }
        // Keeps at most the first three characters, so "SBA1234A" gives "SBA" and a shorter plate
        // is shown whole.
        logoText.setText(StringsKt.take(vehicle.plateNumber, 3));
        Resources _resources = this.resources;
        // The badge background depends only on the row position, so it can change when rows move.
        logoText.setBackground(VehicleBackgrounds.forPosition(_resources, position));
        int successVisibility;
        switch (vehicleStatus) {
            case SUCCESS:
                successVisibility = 0;
                break;
            default:
                successVisibility = 8;
                break;
        }
        holder2.successText.setVisibility(successVisibility);
        String errorCode = vehicle.errorCode;
        String message;
        switch (vehicleStatus) {
            case FAILED:
                // Error code "100.1" selects the already_registered text. Any other code,
                // including null, selects failed_link.
                message = CommonUtils.areEqual(errorCode, "100.1") ? _resources.getString(R.string.already_registered)
                        : _resources.getString(R.string.failed_link);
                break;
            case PENDING_DELETE:
                message = _resources.getString(R.string.pending_delete);
                break;
            case LOCAL_UPDATING:
                message = _resources.getString(R.string.pending);
                break;
            case SUCCESS:
                message = _resources.getString(R.string.successfully_linked);
                break;
            case PENDING:
                message = _resources.getString(R.string.pending_link);
                break;
            case PENDING_UPDATE:
                message = _resources.getString(R.string.pending_update);
                break;
            default:
                // Reached only for a status outside the six values listed above.
                throw new NoWhenBranchMatchedException();
        }
        holder2.statusText.setText(message);
        Drawable background = null;
        // SUCCESS leaves the background null, which clears one left from an earlier bind of a
        // recycled holder.
        switch (vehicleStatus) {
            case FAILED:
                background = _resources.getDrawable(R.drawable.background_light_gray_corners, null);
                break;
            case SUCCESS:
                break;
            default:
                background = _resources.getDrawable(R.drawable.background_white_rounded_outlined, null);
                break;
        }
        View registrationLayout = holder2.registrationLayout;
        registrationLayout.setBackground(background);
        int layoutVisibility;
        switch (vehicleStatus) {
            case SUCCESS:
                layoutVisibility = 8;
                break;
            default:
                layoutVisibility = 0;
                break;
        }
        registrationLayout.setVisibility(layoutVisibility);
        int progressVisibility;
        switch (vehicleStatus) {
            case LOCAL_UPDATING:
                progressVisibility = 0;
                break;
            default:
                progressVisibility = 8;
                break;
        }
        holder2.progressBar.setVisibility(progressVisibility);
        // retry is offered only for failures other than an already registered vehicle
        int retryVisibility = (vehicleStatus != VehicleStatus.FAILED || CommonUtils.areEqual(errorCode, "100.1")) ? 8 : 0;
        View retryButton = holder2.retryButton;
        retryButton.setVisibility(retryVisibility);
        // A new listener is created on every bind, capturing this bind's position and vehicle.
        retryButton.setOnClickListener(
                new VehicleRetryClickListener(holder2, this, position, vehicle));
        // This does not simulate a tap. It installs the item click listener through
        // VehicleViewHolder.onClick.
        holder2.onClick(holder2.itemView);
    }
}

/*
 * Binds each Vehicle to a VehicleViewHolder, showing its plate, a three-character logo, its
 * session state and its registration status. The delete button reports its row position through
 * onItemClick. The list is stored as given, and onItemClick stays a no-op until the owner replaces
 * it.
 */
package app.vehicles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import graphics.VehicleBackgrounds;

import common.CommonUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import model.VehicleStatus;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Vehicle;

/**
 * 차량 목록의 내용을 UI로 구성하는 역할을 수행한다.
 */
public final class VehicleListAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Row order follows this list, and the positions passed to onItemClick index into it.
     */
    public final List vehicles;

    public Function1 onItemClick;

    public VehicleListAdapter(Context c, List vehicles) {
        this.context = c;
        this.vehicles = vehicles;
        // The default handler ignores the position and returns Unit, so a click before the owner
        // sets onItemClick does nothing.
        this.onItemClick = position -> Unit.INSTANCE;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VehicleViewHolder holder = (VehicleViewHolder) viewHolder;
        Vehicle vehicle = (Vehicle) this.vehicles.get(position);

        holder.numberText.setText(vehicle.plateNumber);
        // The logo is the first three characters of the plate, e.g. "SBA1234" gives "SBA"; a
        // shorter plate is used whole.
        holder.logoText.setText(StringsKt.take(vehicle.plateNumber, 3));
        // The background depends only on the row position, so a vehicle can get a different
        // background when the list order changes.
        holder.logoText.setBackground(VehicleBackgrounds.forPosition(this.context.getResources(), position));

        // Each branch sets all four alphas, and each visibility below is set both ways, because a
        // recycled holder still carries the values of its previous row.
        if (vehicle.registrationStatus == VehicleStatus.FAILED || vehicle.registrationStatus == VehicleStatus.PENDING_DELETE) {
            holder.logoText.setAlpha(0.5f);
            holder.numberText.setAlpha(0.5f);
            holder.activeSessionText.setAlpha(0.5f);
            holder.statusText.setAlpha(0.5f);
        } else {
            holder.activeSessionText.setAlpha(1.0f);
            holder.logoText.setAlpha(1.0f);
            holder.numberText.setAlpha(1.0f);
            holder.statusText.setAlpha(1.0f);
        }

        // The delete button is hidden while the vehicle has an active session, so such a vehicle
        // cannot be removed from this row.
        if (vehicle.activeSessions) {
            holder.activeSessionText.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        } else if (!vehicle.activeSessions) {
            holder.activeSessionText.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // SUCCESS shows the label only for oblaVoVerified vehicles; every other status shows the
        // label with its own text and background.
        if (vehicle.registrationStatus == VehicleStatus.SUCCESS) {
            if (vehicle.oblaVoVerified) {
                holder.statusText.setText(this.context.getResources().getString(R.string.oblavo_verified));
                holder.statusText.setBackground(this.context.getDrawable(R.drawable.background_white_rounded_outlined));
                holder.statusText.setVisibility(View.VISIBLE);
            } else if (!vehicle.oblaVoVerified) {
                holder.statusText.setVisibility(View.GONE);
            }
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            switch (vehicle.registrationStatus) {
                case FAILED:
                    // Error code "100.1" shows a failed link as already registered; any other code
                    // shows the generic failed text.
                    if (CommonUtils.areEqual(vehicle.errorCode, "100.1"))
                        holder.statusText.setText(this.context.getResources().getString(R.string.already_registered));
                    else {
                        holder.statusText.setText(this.context.getResources().getString(R.string.failed_link));
                    }
                    holder.statusText.setBackground(this.context.getDrawable(R.drawable.background_light_gray_corners));
                    break;
                case PENDING:
                    holder.statusText.setText(this.context.getResources().getString(R.string.pending_link));
                    holder.statusText.setBackground(this.context.getDrawable(R.drawable.background_white_rounded_outlined));
                    break;
                case PENDING_UPDATE:
                    holder.statusText.setText(this.context.getResources().getString(R.string.pending_update));
                    holder.statusText.setBackground(this.context.getDrawable(R.drawable.background_white_rounded_outlined));
                    break;
                case PENDING_DELETE:
                    holder.statusText.setText(this.context.getResources().getString(R.string.pending_delete));
                    holder.statusText.setBackground(this.context.getDrawable(R.drawable.background_white_rounded_outlined));
                    break;
            }
        }

        // Kind 0 makes ItemClickListener call onItemClick with the position captured at bind time.
        holder.deleteButton.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attachToRoot false, the parent only supplies layout parameters and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vehicle_management, viewGroup, false);
        return new VehicleViewHolder(view);
    }

    public final int getItemCount() {
        return this.vehicles.size();
    }
}

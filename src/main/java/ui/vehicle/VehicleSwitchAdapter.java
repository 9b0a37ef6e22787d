/*
 * RecyclerView adapter for choosing among vehicles. Each row shows the plate, a three-letter badge
 * on a background chosen by position, an active label, and a check mark for the selected vehicle.
 * Callers replace vehicles, selectedVehicle and onItemClick directly, and VehicleViewHolder2
 * passes row taps to onItemClick with the row's position.
 */
package ui.vehicle;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import common.CommonUtils;
import graphics.VehicleBackgrounds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import model.VehicleStatus;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Vehicle;

public final class VehicleSwitchAdapter extends RecyclerView.Adapter
{
	public List vehicles;
	public Vehicle selectedVehicle;
	public final Resources resources;
	public Function1< Integer , Unit > onItemClick;
	public VehicleSwitchAdapter (
		Resources resources )
	{
		this.resources = resources;
		// The defaults keep the adapter usable before setup: taps do nothing and the list has zero
		// rows.
		this.onItemClick = position -> Unit.INSTANCE;
		this.vehicles = Collections.emptyList();
	}
	@Override public RecyclerView.ViewHolder onCreateViewHolder (
		ViewGroup parent ,
		int viewType )
	{
		View view = LayoutInflater
			.from ( parent.getContext() )
			.inflate ( R.layout.item_vehicle_switch, parent, false );
		return new VehicleViewHolder2 ( this , view );
	}
	@Override public void onBindViewHolder (
		RecyclerView.ViewHolder holder ,
		int position )
	{
		VehicleViewHolder2 vHolder = ( VehicleViewHolder2 ) holder;
		Vehicle vehicle = ( Vehicle ) this.vehicles.get ( position );
		vHolder.vehicleNumberText.setText ( vehicle.plateNumber );
		// Both branches set alpha because holders are recycled. Without the reset, a dimmed row
		// (failed or pending delete) would pass its half opacity to the next vehicle bound into it.
		switch ( vehicle.registrationStatus )
		{
			case FAILED:
			case PENDING_DELETE:
				vHolder.logoText.setAlpha ( 0.5f );
				vHolder.vehicleNumberText.setAlpha ( 0.5f );
				break;
			default:
				vHolder.logoText.setAlpha ( 1.0f );
				vHolder.vehicleNumberText.setAlpha ( 1.0f );
				break;
		}
		// The badge is the first three characters of the plate, so "SBA1234X" gives "SBA"; a
		// shorter plate is shown whole.
		vHolder.logoText.setText ( StringsKt.take ( vehicle.plateNumber , 3 ) );
		vHolder.logoText.setBackground ( VehicleBackgrounds.forPosition ( this.resources , position ) );
		String activeStatus = this.resources.getString ( R.string.parking_status_active );
		vHolder.statusText.setText ( activeStatus );
		// The active label is shown only for vehicles with an active session.
		vHolder.statusText.setVisibility ( vehicle.activeSessions ? View.VISIBLE : View.GONE );
		// Selection is matched by plate, not by object identity, so a refreshed copy of the
		// selected vehicle still gets the check mark.
		int visibility = CommonUtils.isEqual ( vehicle.plateNumber , this.selectedVehicle != null ? this.selectedVehicle.plateNumber : null ) ? View.VISIBLE : View.GONE;
		vHolder.selectedIcon.setVisibility ( visibility );
		// Attaches the tap listener again on every bind.
		vHolder.onClick ( vHolder.itemView );
	}
	@Override public int getItemCount()
	{
		return this.vehicles.size();
	}
}

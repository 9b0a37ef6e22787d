package ui.vehicle;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.text.MaskingUtils;
import app.text.ValueMapper;
import collections.EmptyList;
import common.CommonUtils;
import functions.Callback2;
import graphics.BackgroundUtils;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Vehicle;

/**
 * Rows come from vehicles, and the checkmark follows selectedVehicle.
 */
public final class VehicleSwitchAdapter extends RecyclerView.Adapter
{
	public List vehicles;
	public Vehicle selectedVehicle;
	public final Resources resources;
	public Callback2 itemClickListener;
	public VehicleSwitchAdapter (
		Resources resources )
	{
		this.resources = resources;
		this.itemClickListener = ValueMapper.INT_CONSUMER_11;
		// Starts empty, so getItemCount is 0 until a list is assigned.
		this.vehicles = EmptyList.INSTANCE;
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
		// (ordinal 1 or 3) would pass its half opacity to the next vehicle bound into it.
		switch ( vehicle.registrationStatus.ordinal() )
		{
			case 1:
			case 3:
				vHolder.logoText.setAlpha ( 0.5f );
				vHolder.vehicleNumberText.setAlpha ( 0.5f );
				break;
			default:
				vHolder.logoText.setAlpha ( 1.0f );
				vHolder.vehicleNumberText.setAlpha ( 1.0f );
				break;
		}
		vHolder.logoText.setText ( MaskingUtils.maskAllButLast ( 3 , vehicle.plateNumber ) );
		vHolder.logoText.setBackground ( BackgroundUtils.getItemBackground ( this.resources , position ) );
		String activeStatus = this.resources.getString ( R.string.parking_status_active );
		vHolder.statusText.setText ( activeStatus );
		// The text is always set; only visibility depends on activeSessions.
		vHolder.statusText.setVisibility ( vehicle.activeSessions ? View.VISIBLE : View.GONE );
		// Selection is matched by plate number, not by object identity, so a reloaded Vehicle with
		// the same plate stays checked.
		int visibility = CommonUtils.isEqual ( vehicle.plateNumber , this.selectedVehicle != null ? this.selectedVehicle.plateNumber : null ) ? View.VISIBLE : View.GONE;
		vHolder.selectedIcon.setVisibility ( visibility );
		// Attaches the click handler for this position on every bind.
		vHolder.onClick ( vHolder.itemView );
	}
	@Override public int getItemCount()
	{
		return this.vehicles.size();
	}
}

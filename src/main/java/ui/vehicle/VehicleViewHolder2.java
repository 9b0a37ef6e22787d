/*
 * Row holder for VehicleSwitchAdapter that looks up the row's views once. When the adapter calls
 * onClick during binding, it sets a listener on the item layout that reports the tapped row's
 * position through the adapter's onItemClick.
 */
package ui.vehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class VehicleViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener
{
	public final VehicleSwitchAdapter adapter;
	public final TextView logoText;
	public final TextView vehicleNumberText;
	public final TextView statusText;
	public final ImageView selectedIcon;
	public final LinearLayout itemLayout;
	public VehicleViewHolder2 ( VehicleSwitchAdapter adaptor , View itemView )
	{
		super(itemView);
		this.adapter = adaptor;
		this.vehicleNumberText = itemView.findViewById ( R.id.text_vehicle_number );
		this.statusText = itemView.findViewById ( R.id.text_vehicle_parking_status );
		this.logoText = itemView.findViewById ( R.id.textview_vehicle_item_logo );
		this.selectedIcon = itemView.findViewById ( R.id.imageview_selected_vehicle );
		this.itemLayout = itemView.findViewById ( R.id.vehicle_item );
	}
	// Attaches the row's click handler; the adapter calls this while binding
	@Override public void onClick ( View v )
	{
		// The position is read at tap time, not at bind time, so it stays correct after items
		// move; it can be RecyclerView.NO_POSITION while the row is being removed.
		this.itemLayout.setOnClickListener ( view -> this.adapter.onItemClick.invoke ( getBindingAdapterPosition() ) );
	}
}

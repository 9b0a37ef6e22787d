/*
 * The vehicle list sheet registers this observer several times, and caseId chooses how each
 * emitted value updates the sheet. The branches drive the progress bar, clearing the list, the
 * sorted vehicle list with its failure warning, the plate-sorted list in the second adapter, and
 * that adapter's selected vehicle. The emptyList field is written by the sorting branch and read
 * back when the list is cleared.
 */
package ui.vehicle;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import common.CommonUtils;
import kotlin.collections.CollectionsKt;
import model.VehicleStatus;
import sg.gov.lanmerel.parking.data.Vehicle;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment;

public final class VehicleListObserver implements Observer
{
	public final int caseId;
	public final VehicleListFragment listFragment;
	public VehicleListObserver ( VehicleListFragment listFragment , int caseId )
	{
		this.caseId = caseId;
		this.listFragment = listFragment;
	}
	@Override public final void onChanged ( Object value )
	{
		Vehicle vehicle;
		int initialState;
		switch ( this.caseId )
		{
			case 0 :
				Boolean loading3 = ( Boolean ) value;
			    // Null or false hides the bar; only true shows it.
			    this.listFragment.binding.progressBar.setVisibility ( CommonUtils.isEqual ( loading3 , true ) ? View.VISIBLE : View.GONE );
				break;
			case 1 :
				Boolean show2 = ( Boolean ) value;
				initialState = VehicleListFragment.INITIAL_STATE;
				if ( ! show2 )
				{
					// Resets the adapter to whatever emptyList holds, which after a load is the
					// last sorted list from branch 2.
					this.listFragment.vehicleListAdapter.vehicles = this.listFragment.emptyList;
					this.listFragment.vehicleListAdapter.notifyDataSetChanged();
				}
				break;
			case 2 :
				List< Vehicle > vehiclesSorted2 = ( List< Vehicle > ) value;
				initialState = VehicleListFragment.INITIAL_STATE;
				// Before the first load there is no list yet.
				if ( vehiclesSorted2 == null ) break;
				// Show the selector warning while any vehicle failed to register
				boolean pendingVehicles = vehiclesSorted2.stream().filter ( filterVehicle -> filterVehicle.registrationStatus == VehicleStatus.FAILED ).count() > 0;
				if ( pendingVehicles )
				{
					this.listFragment.binding.itemSelector.contentLayout.setVisibility ( View.VISIBLE );
					this.listFragment.binding.divider.setVisibility ( View.VISIBLE );
				}
				else
				{
					this.listFragment.binding.itemSelector.contentLayout.setVisibility ( View.GONE );
					this.listFragment.binding.divider.setVisibility ( View.GONE );
				}
				// Sorts by status name ignoring case, then by plate, so FAILED rows come before
				// PENDING_DELETE and SUCCESS rows; within one status, "sab2" comes before "SBA1".
				this.listFragment.emptyList = CollectionsKt.sortedWith ( vehiclesSorted2 , ( vehicle1 , vehicle2 ) -> ! Objects.equals ( vehicle1.registrationStatus , vehicle2.registrationStatus ) ? vehicle1.registrationStatus.name().compareToIgnoreCase ( vehicle2.registrationStatus.name() ) : vehicle1.plateNumber.compareToIgnoreCase ( vehicle2.plateNumber ) );
				this.listFragment.vehicleListAdapter.vehicles = this.listFragment.emptyList;
				this.listFragment.vehicleListAdapter.notifyDataSetChanged();
				break;
			case 3 :
				List< Vehicle > vehiclesSorted3 = ( List< Vehicle > ) value;
				initialState = VehicleListFragment.INITIAL_STATE;
				// Sorted by plate only, ignoring case, and stored in vehicleList before the second
				// adapter is refreshed.
				this.listFragment.vehicleList = CollectionsKt.sortedWith ( vehiclesSorted3 , ( vehicle1 , vehicle2 ) -> vehicle1.plateNumber.compareToIgnoreCase ( vehicle2.plateNumber ) );
				this.listFragment.placeholderAdapter.vehicles = this.listFragment.vehicleList;
				this.listFragment.placeholderAdapter.notifyDataSetChanged();
				break;
			case 4 : default :
				vehicle = ( Vehicle ) value;
				// Only stores the selection; rows show the check mark when they are next bound.
				this.listFragment.placeholderAdapter.selectedVehicle = vehicle;
				break;
		}
	}
}

package ui.vehicle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.stream.Collectors;

import app.myinfo.MyInfoRepository;
import sg.gov.lanmerel.parking.data.Vehicle;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel;
import model.VehicleStatus;

/**
 * Handles one VehicleViewModel stream; caseId picks the stream and the type of value.
 */
public final class VehicleViewModelObserver implements Observer
{
	public final int caseId;
	public final VehicleViewModel viewModel;
	public VehicleViewModelObserver ( VehicleViewModel viewModel , int caseId )
	{
		this.caseId = caseId;
		this.viewModel = viewModel;
	}
	@Override public final void onChanged ( Object value )
	{
		List< Vehicle > vehicles;
		switch ( this.caseId )
		{
			case 0 :
				List< Vehicle > vehicles4 = ( List< Vehicle > ) value;
				boolean isEmpty = vehicles4 == null || vehicles4.isEmpty();
				if ( ! isEmpty ) // non-null and non-empty
				{
					// more than one vehicle, or a single vehicle that is not registered successfully
					boolean newRegistration = vehicles4.size() > 1;
					if ( vehicles4.size() == 1 && vehicles4.get ( 0 ).registrationStatus != VehicleStatus.SUCCESS ) newRegistration = true;
					// The true-then-false pulse on showNoVehicles happens only once, until isReady
					// is cleared. For example, a first list of 2 vehicles emits true then false. A
					// later list of 2 changes nothing, because the else branch only acts on a
					// single vehicle.
					if ( newRegistration && ! ( ( MyInfoRepository ) this.viewModel.getRepository() ).isReady() )
					{
						this.viewModel.getShowNoVehicles().setValue ( true );
						( ( MyInfoRepository ) this.viewModel.getRepository() ).setReady ( true );
						this.viewModel.getShowNoVehicles().setValue ( false );
					}
					else
					{
						if ( vehicles4.size() == 1 ) this.viewModel.getShowNoVehicles().setValue ( false );
					}
					// re-select when nothing is selected yet or the selection is no longer in the list
					LiveData< Vehicle > selectedVehicle5 = this.viewModel.getSelectedVehicle();
					boolean noSelected = selectedVehicle5.getValue() != null && ! vehicles4.contains ( selectedVehicle5.getValue() );
					if ( selectedVehicle5.getValue() == null || noSelected )
					{
						Vehicle selectedVehicle = vehicles4
							.stream()
							.filter ( vehicle -> vehicle.registrationStatus == VehicleStatus.SUCCESS )
							.min ( ( vehicle1 , vehicle2 ) -> vehicle1.plateNumber.compareTo ( vehicle2.plateNumber ) )
							.orElse ( null );  // successfully registered vehicle with the lowest plate number
						// This is null when no vehicle has SUCCESS status.
						this.viewModel.selectVehicle ( selectedVehicle );
					}
				}
				else
					this.viewModel.selectVehicle ( null );
				break;
			case 1 :
				List< Vehicle > vehicles3 = ( List< Vehicle > ) value;
				// No list before the first load.
				if ( vehicles3 == null ) break;
				List< Vehicle > myPendingVehicles = vehicles3.stream().filter ( vehicle1 -> vehicle1.registrationStatus != VehicleStatus.SUCCESS ).collect ( Collectors.toList() );
				// True only for a mix of registered and unregistered vehicles. With 3 vehicles and
				// 1 pending it is true; with 0 or 3 pending it is false.
				this.viewModel.getShowNoStatuses().setValue ( myPendingVehicles.size() != vehicles3.size() && myPendingVehicles.size() != 0 );
				break;
			case 2 :
				List< Vehicle > vehicles2 = ( List< Vehicle > ) value;
				// In cases 2 to 5 the value is ignored. Any change only triggers a recompute of
				// the payment warning.
				this.viewModel.updatePaymentWarning();
				break;
			case 3 :
				Boolean flag1 = ( Boolean ) value;
				this.viewModel.updatePaymentWarning();
				break;
			case 4 :
				Long minst = ( Long ) value;
				this.viewModel.updatePaymentWarning();
				break;
			case 5 :
				Long milliseconds = ( Long ) value;
				this.viewModel.updatePaymentWarning();
				break;
			case 6 : default :
				vehicles = ( List< Vehicle > ) value;
				if ( vehicles == null ) break;
				// Only vehicles with SUCCESS status are passed on.
				List< Vehicle > myPendingVehicles1 = vehicles.stream().filter ( vehicle -> vehicle.registrationStatus == VehicleStatus.SUCCESS ).collect ( Collectors.toList() );
				this.viewModel.getLinkStatus().setValue ( myPendingVehicles1 );
				break;
		}
	}
}

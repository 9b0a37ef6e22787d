package vehicles;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel;

/**
 * Recomputes the add button whenever the typed number (0) or the loading flag (1) changes.
 */
public final class AddVehicleObserver implements Observer {
    public final int type;
    public final AddVehicleViewModel viewModel;

    public AddVehicleObserver(AddVehicleViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        this.viewModel.updateButtonEnabled();
    }
}

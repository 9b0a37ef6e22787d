/*
 * Recomputes the view model's changeTrigger from the plate-number list and the registeredVehicles
 * flag. Kind 0 takes the changed value as the list and reads the flag from the view model; other
 * kinds take it as the flag and read plateNumbers. Either way the same result comes out.
 */
package app.vehicles;

import androidx.lifecycle.Observer;

import java.util.List;

import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel;

public final class ManageVehiclesEnabledObserver implements Observer
{
    public final ManageVehiclesViewModel viewModel;

    public final int kind; // 0-1

    public ManageVehiclesEnabledObserver(ManageVehiclesViewModel viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final void onChanged(Object value)
    {

        int kind = this.kind;
        boolean mutable = true;
        ManageVehiclesViewModel viewModel = this.viewModel;
        switch(kind)
        {
            case 0:
                List list = (List)value;
                boolean listEmpty = list != null ? list.isEmpty() : false;
                Boolean bool = (Boolean)viewModel.registeredVehicles.getValue();
                boolean flag = bool == null ? false : bool;

                // True when the list is empty or the flag is true; false only for a non-empty list
                // with a false flag. A null list counts as non-empty and a null flag as false, so
                // both null gives false.
                viewModel.changeTrigger.setValue(!listEmpty && !flag ? false : mutable);
                return;
            default:
                Boolean booleanValue = (Boolean)value;
                boolean enabled = booleanValue != null ? booleanValue.booleanValue() : false;

                List currentList = (List)viewModel.plateNumbers.getValue();
                boolean currentEmpty = currentList != null ? currentList.isEmpty() : false;

                // Same rule as kind 0, with the roles of the changed value and the stored value
                // swapped.
                viewModel.changeTrigger.setValue(!currentEmpty && !enabled ? false : mutable);
        }
    }
}

/*
 * One listener class serves several controls of VehicleFragment, and the action code given at
 * construction decides what a click does. Codes 0, 1 and 3 open a bottom sheet under the tag
 * TAG_VEHICLES, but only when no fragment with that tag is already in the parent fragment manager,
 * so repeated taps don't stack sheets. Codes 2 and 5 navigate to the manage-vehicles list, and 4
 * hides the warning banner and stores that it was dismissed. Any other code navigates to manage
 * payments.
 */
package ui.vehicle;

import android.os.Bundle;
import android.view.View;

import app.parking.ui.HomeInfoFragment;
import app.parking.ui.WhereCanUseFragment;
import sg.gov.lanmerel.parking.data.NavigationKeys;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleFragment;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment;

public final class VehicleMenuClickListener implements View.OnClickListener {
    public final VehicleFragment fragment;
    /**
     * Selects the branch in onClick. Unlisted values fall to the manage-payments default.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VehicleFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int defaultValue = VehicleFragment.INITIAL_STATE;
                    if (fragment.getParentFragmentManager().findFragmentByTag("TAG_VEHICLES") == null) {
                        new HomeInfoFragment().show(fragment.getParentFragmentManager(), "TAG_VEHICLES");
                    }
                    return;
                }
            case 1:
                {
                    int defaultValue = VehicleFragment.INITIAL_STATE;
                    if (fragment.getParentFragmentManager().findFragmentByTag("TAG_VEHICLES") == null) {
                        new WhereCanUseFragment().show(fragment.getParentFragmentManager(), "TAG_VEHICLES");
                    }
                    return;
                }
            case 2:
                {
                    int defaultValue = VehicleFragment.INITIAL_STATE;
                    fragment.navigate(NavigationKeys.MANAGE_VEHICLES_LIST_FRAGMENT);
                    return;
                }
            case 3:
                {
                    int defaultValue = VehicleFragment.INITIAL_STATE;
                    if (fragment.getParentFragmentManager().findFragmentByTag("TAG_VEHICLES") == null) {
                        VehicleListFragment listFragment = new VehicleListFragment();
                        Bundle bundle = new Bundle();
                        // Opens the vehicle list sheet with SHOW_VEHICLE_LIST set to false.
                        bundle.putBoolean("SHOW_VEHICLE_LIST", false);
                        listFragment.setArguments(bundle);
                        listFragment.show(fragment.getParentFragmentManager(), "TAG_VEHICLES");
                    }
                    return;
                }
            case 4:
                {
                    // hide the banner and remember that it was dismissed
                    fragment.binding.warningThird.contentLayout.setVisibility(8);
                    LocalAppDataViewModel value = (LocalAppDataViewModel) fragment.localAppDataViewModelLazy.getValue();
                    // The flag is stored as the string "true", not as a boolean.
                    value.saveValue(LocalAppDataViewModel.BANNER_DISMISSED_KEY, String.valueOf(true));
                    return;
                }
            case 5:
                {
                    int defaultValue = VehicleFragment.INITIAL_STATE;
                    fragment.navigate(NavigationKeys.MANAGE_VEHICLES_LIST_FRAGMENT);
                    return;
                }
            default:
                {
                    int defaultValue = VehicleFragment.INITIAL_STATE;
                    fragment.navigate(NavigationKeys.MANAGE_PAYMENTS_FRAGMENT);
                    return;
                }
        }
    }

    public VehicleMenuClickListener(VehicleFragment vehicleFragment, int n) {
        this.action = n;
        this.fragment = vehicleFragment;
    }
}

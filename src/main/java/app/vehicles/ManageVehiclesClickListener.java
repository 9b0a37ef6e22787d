/*
 * Click handler for ManageVehiclesListFragment whose kind picks the action. Kind 0 navigates to
 * the payment methods destination, and any other value moves the add-vehicle flow to its landing
 * step.
 */
package app.vehicles;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import model.VehicleFlowStep;


import navigation.NavigationUtils;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity;
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesListFragment;

public final class ManageVehiclesClickListener implements View.OnClickListener
{
    public final ManageVehiclesListFragment fragment;
    public final int kind;

    public ManageVehiclesClickListener(ManageVehiclesListFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;

        Fragment navController = this.fragment;

        switch(kind)
        {
            case 0:
                int i = ManageVehiclesListFragment.REQUEST_CODE;

                Fragment fragment = navController;

                // Navigates through the fragment's nav controller and passes no arguments.
                NavigationUtils.findNavController(fragment).navigate(R.id.dest_payment_methods, null);
                return;
            default:

                int j = ManageVehiclesListFragment.REQUEST_CODE;

                FragmentActivity activity = navController.getActivity();
                // A detached fragment returns a null activity, which fails this check, so the
                // click does nothing; the same happens under any activity other than
                // ProfileActivity.
                if (activity instanceof ProfileActivity)
                {
                    ((ProfileActivity)activity).getAddVehicleViewModel()
                            .flowStep.setValue(VehicleFlowStep.ADD_VEHICLE_LANDING);
                }
        }
    }
}

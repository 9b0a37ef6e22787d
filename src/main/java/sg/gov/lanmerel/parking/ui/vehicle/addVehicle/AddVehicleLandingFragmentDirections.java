package sg.gov.lanmerel.parking.ui.vehicle.addVehicle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import sg.gov.lanmerel.parking.R;

/**
 * The navigation actions that leave this screen (the navigation graph's ids); none takes an argument.
 */
public final class AddVehicleLandingFragmentDirections {
    private AddVehicleLandingFragmentDirections() {
    }

    public static NavDirections landingToAdd() {
        return new ActionOnlyNavDirections(R.id.landing_to_add);
    }
}

package sg.gov.lanmerel.parking.ui.vehicle.addVehicle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import sg.gov.lanmerel.parking.R;

/**
 * The navigation actions that leave this screen (the navigation graph's ids); none takes an argument.
 */
public final class ReviewVehicleFragmentDirections {
    private ReviewVehicleFragmentDirections() {
    }

    public static NavDirections reviewToDashboard() {
        return new ActionOnlyNavDirections(R.id.review_to_dashboard);
    }
}

package sg.gov.lanmerel.parking.ui.auth.registration.landing;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import sg.gov.lanmerel.parking.R;

/**
 * The navigation actions that leave this screen (the navigation graph's ids); none takes an argument.
 */
public final class RegisterLandingFragmentDirections {
    private RegisterLandingFragmentDirections() {
    }

    public static NavDirections actionRegisterFragmentToFragmentCompanies() {
        return new ActionOnlyNavDirections(R.id.action_registerFragment_to_fragmentCompanies);
    }
}

package sg.gov.lanmerel.parking.ui.auth.forgotPassword;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import sg.gov.lanmerel.parking.R;

/**
 * The navigation actions that leave this screen (the navigation graph's ids); none takes an argument.
 */
public final class ResetPasswordFragmentDirections {
    private ResetPasswordFragmentDirections() {
    }

    public static NavDirections actionResetPswdFragmentToFragmentEnterCodePassword() {
        return new ActionOnlyNavDirections(R.id.action_resetPswdFragment_to_fragmentEnterCodePassword);
    }

    public static NavDirections actionResetPswdFragmentToBootstrapFragment() {
        return new ActionOnlyNavDirections(R.id.action_resetPswdFragment_to_bootstrapFragment);
    }
}

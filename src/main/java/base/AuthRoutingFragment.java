package base;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import navigation.Destination;

import sg.gov.lanmerel.parking.ui.auth.AuthActivity;
import sg.gov.lanmerel.parking.ui.landing.LandingViewModel;
import sg.gov.lanmerel.parking.ui.main.MainActivity;

/**
 * Base of the landing screen's fragments: once the landing view model picks the first
 * destination, it opens the main content or authentication and closes the landing activity.
 * Onboarding and a missing connection stay on the landing activity.
 */
public abstract class AuthRoutingFragment extends BaseFragment {
    public AuthRoutingFragment(int variant) {
        super(variant);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LandingViewModel viewModel = new ViewModelProvider(requireActivity()).get(LandingViewModel.class);
        viewModel.destinationLive.observe(this, destination -> {
            if (destination == Destination.MAIN_CONTENT) {
                open(MainActivity.class);
            } else if (destination == Destination.AUTHENTICATION) {
                open(AuthActivity.class);
            }
        });
    }

    private void open(Class<?> activity) {
        startActivity(new Intent(requireContext(), activity));
        requireActivity().finish();
    }
}

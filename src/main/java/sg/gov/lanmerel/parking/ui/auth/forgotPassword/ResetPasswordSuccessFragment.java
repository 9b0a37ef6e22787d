/*
 * Fills the shared generic-information layout with a success icon, title, body and sign-in button
 * label, and moves the user up the navigation stack when the button is pressed. The button
 * listener is attached on each resume and removed on each pause, and the binding is cleared in
 * onDestroyView.
 */
package sg.gov.lanmerel.parking.ui.auth.forgotPassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.BaseMessageBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Info screen to inform the user that their password has been reset successfully.
 * They are being directed to sign in with the new password.
 */
public final class ResetPasswordSuccessFragment extends Fragment {

    public static final int STABILITY = 0;

    public BaseMessageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = (BaseMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_generic_information,
                container, false);

        // The fragment itself, not its view lifecycle, is set as owner of the binding's
        // observations.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared after super returns, so it stays null from then until the next
        // onCreateView.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.primaryButton.setOnClickListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back to the sign-in screen, which the reset left below this one.
        binding.primaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context activity = getActivity();
        // When the fragment is not attached to an activity the icon is set to null and the screen
        // shows no icon.
        binding.setIcon(activity != null ? activity.getDrawable(R.drawable.ic_success) : null);
        binding.setMessageText(getString(R.string.forgot_password_reset_success_title));
        binding.setSubtitleText(getString(R.string.forgot_password_reset_success_body));
        binding.setActionText(getString(R.string.forgot_password_reset_success_sign_in_button));
    }
}

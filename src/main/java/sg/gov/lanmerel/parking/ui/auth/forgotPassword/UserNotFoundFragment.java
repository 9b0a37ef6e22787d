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
 * Info screen to inform the user that their account could not be found.
 * They are being directed either to sign up or go back to sign in if they were mistaken
 * that they don't have an account
 */
public final class UserNotFoundFragment extends Fragment {

    public static final int STABILITY = 0;

    public BaseMessageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = (BaseMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_generic_information,
                container, false);

        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both listeners are removed together, mirroring onResume, so neither button reacts while
        // paused.
        binding.primaryButton.setOnClickListener(null);
        binding.secondaryButton.setOnClickListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The primary button goes back to sign-in, the secondary one to creating an account.
        binding.primaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.dest_sign_in_user));
        binding.secondaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.dest_create_account));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context activity = getActivity();
        // With no attached activity, the icon is left empty instead of failing.
        binding.setIcon(activity != null ? activity.getDrawable(R.drawable.ic_error) : null);
        binding.setMessageText(getString(R.string.forgot_password_user_not_found_title));
        binding.setSubtitleText(getString(R.string.forgot_password_user_not_found_body));
        binding.setActionText(getString(R.string.forgot_password_back_to_sign_in_button));
        // Besides the texts the reset-success screen also sets, this screen fills in the
        // create-account label for the second button.
        binding.titleText = getString(R.string.forgot_password_create_account_button);
        binding.invalidateAll();
    }
}

/*
 * Shows a loading indicator while registration is in progress: the animated vector drawable is put
 * into the image view and started as the view is created, and the binding is cleared in
 * onDestroyView.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.register;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ImageViewBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Simple UI to show that things are in progress...
 */
public final class RegistrationPendingStateFragment extends Fragment {

  public ImageViewBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = (ImageViewBinding) DataBindingUtil
        .inflate(inflater, R.layout.fragment_registration_pending_state, container, false);

    // Lets the image view adjust its bounds to keep the drawable's aspect ratio.
    binding.imageView.setAdjustViewBounds(true);

    Drawable drawable = ContextCompat
        .getDrawable(requireContext(), R.drawable.animated_vector_loading_indicator);

    // The drawable is started right after being set and must implement Animatable for that cast to
    // succeed.
    binding.imageView.setImageDrawable(drawable);

    ((Animatable) drawable).start();
    return binding.getRoot();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}

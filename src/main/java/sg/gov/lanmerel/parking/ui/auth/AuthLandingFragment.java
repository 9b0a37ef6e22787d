/*
 * Shows the authentication landing screen with two buttons, a phishing warning banner with
 * clickable links, and a one-time snackbar after an account deletion. onCreateView inflates the
 * data-bound layout and onViewCreated sets the logo height. onResume attaches
 * AuthLandingClickListener instances, passing 0 for secondButton and 1 for firstButton, then
 * styles the banner and checks the activity intent. The snackbar is driven by the delete_acc
 * boolean extra, which is removed after use. The binding is cleared in onDestroyView and
 * onDestroy, so it is usable only between onCreateView and onDestroyView.
 */
package sg.gov.lanmerel.parking.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.RegistrationButtonsBinding;

import com.google.android.material.snackbar.Snackbar;

import extensions.AuthFieldExtensionsKt;

import ui.auth.routing.AuthLandingClickListener;
import base.BaseFragment;

import sg.gov.lanmerel.parking.R;

public final class AuthLandingFragment extends BaseFragment {

      public static final int STABILITY = 0;

      public RegistrationButtonsBinding binding;

      public AuthLandingFragment() {
          super(0);
      }

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
          binding = (RegistrationButtonsBinding) DataBindingUtil.inflate(inflater,
              R.layout.fragment_auth_landing, container, false);

          // Ties the binding's LiveData observation to the view's lifecycle rather than the
          // fragment's, which outlives the view.
          binding.setLifecycleOwner(getViewLifecycleOwner());

          return binding.getRoot();
      }

      @Override
      public final void onDestroyView() {
          binding = null;
          super.onDestroyView();
      }

      @Override
      public final void onDestroy() {
          binding = null;
          super.onDestroy();
      }

      @Override
      public final void onPause() {
          super.onPause();

          // Only the listener on secondButton is detached here; onResume sets new listeners on
          // both buttons each time it runs.
          binding.secondButton.setOnClickListener(null);
      }

      @Override
      public final void onResume() {
          super.onResume();
          binding.secondButton.setOnClickListener(new AuthLandingClickListener(AuthLandingFragment.this, 0));
          binding.firstButton.setOnClickListener(new AuthLandingClickListener(AuthLandingFragment.this, 1));
          binding.warningInclude.contentLayout.setBackground(ContextCompat.getDrawable(requireContext(),
              R.drawable.background_pale_blue_rounded));
          // FROM_HTML_MODE_LEGACY turns the markup in the string into spans, and the movement
          // method set next is what lets taps on its links open them.
          binding.warningInclude.titleText.setText(Html.fromHtml(getString(R.string.phishing_msg_alert), Html.FROM_HTML_MODE_LEGACY));
          binding.warningInclude.titleText.setMovementMethod(LinkMovementMethod.getInstance());
          binding.warningInclude.iconView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
              R.drawable.ic_baseline_info_24));

          Activity activity = getActivity();

          if (activity != null) {
              Intent intent = activity.getIntent();

              if (intent != null) {
                  // A missing extra reads as false, so the snackbar shows only when the caller set
                  // delete_acc to true.
                  boolean deleteAccount = intent.getBooleanExtra("delete_acc", false);
                  if (deleteAccount) {
                      View view = getView();
                      if (view != null) {
                          // Initialize and show a Snackbar on Delete account action
                          Snackbar snackbar = Snackbar.make(view, R.string.delete_alert_snackbar_text, Snackbar.LENGTH_LONG);
                          Context context = getContext();
                          if (context != null) {
                              // Without a context the snackbar is still shown, only without the
                              // custom style.
                              AuthFieldExtensionsKt.applySnackbarStyle(snackbar, context);
                          }
                          snackbar.show();
                      }
                      //remove the extra from intent
                      Activity activity1 = getActivity();
                      if (activity1 != null) {
                          Intent intent1 = activity1.getIntent();
                          if (intent1 != null) {
                              // Removing the extra keeps the snackbar from showing again on a
                              // later onResume, for example after returning from another screen,
                              // since the activity keeps the same intent.
                              intent1.removeExtra("delete_acc");
                          }
                      }
                  }
              }
          }
      }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivAppLogo = view.findViewById(R.id.iv_app_logo);
        ViewGroup.LayoutParams layoutParams = ivAppLogo.getLayoutParams();
        // Uses the height of the whole display from system resources, not of the window; a display
        // 2400 pixels tall gives a logo 480 pixels high.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels / 5;
    }
}

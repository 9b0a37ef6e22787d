/*
 * Handles a click on the auth landing screen by navigating, through the fragment's nav controller,
 * to one of two destinations chosen by the action code given at construction.
 */
package ui.auth.routing;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.AuthLandingFragment;

public final class AuthLandingClickListener implements View.OnClickListener {
   public final int action;
   public final AuthLandingFragment fragment;

   @Override
   public final void onClick(View view) {
      int action = this.action;
      AuthLandingFragment fragment = this.fragment;
      // Action 0 opens registration; every other value, negative ones included, opens user
      // sign-in. No arguments bundle is passed.
      switch (action) {
         case 0: {
            int zero = AuthLandingFragment.STABILITY;
            NavHostFragment.findNavController(fragment).navigate(R.id.action_landing_to_register, null);
            return;
         }
         default: {
            int zero = AuthLandingFragment.STABILITY;
            NavHostFragment.findNavController(fragment).navigate(R.id.action_landing_to_sign_in_user, null);
            return;
         }
      }
   }

   public AuthLandingClickListener(AuthLandingFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }
}

/*
 * Updates the auth screen's chrome each time navigation reaches a new destination. It sets a close
 * icon whose taps go to the activity's back handling. It then picks one visibility for the toolbar
 * and app bar together, a separate visibility for the progress bar, and a progress value from the
 * destination's registration step. Each of these choices is its own switch on the destination id,
 * so a new destination needs checking against all three.
 */
package ui.auth.routing;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.AppBarLayout;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.AuthActivity;

public final class AuthToolbarDestinationListener implements NavController.OnDestinationChangedListener {
    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;
    public final ProgressBar progressBar;
    public final AuthActivity activity;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Toolbar toolbar = this.toolbar;
        // The icon and click handler are reset on every destination change, not once at
        // construction.
        toolbar.setNavigationIcon(R.drawable.ic_baseline_close_24);
        // Starts as GONE and becomes VISIBLE only in the default branch of the second switch.
        int progressVisibility = 8;
        toolbar.setNavigationOnClickListener(view -> this.activity.onBackPressed());
        int barVisibility;
        // 8 is View.GONE and 0 is View.VISIBLE; the toolbar and app bar always share one value.
        switch(destination.getId()) {
            case R.id.dest_auth_landing:
            case R.id.dest_registration_error:
            case R.id.dest_registration_pending:
            case R.id.dest_registration_success:
            case R.id.dest_reset_password_success:
            case R.id.dest_user_not_found:
                barVisibility = 8;
                break;
            default:
                barVisibility = 0;
                break;
        }

        toolbar.setVisibility(barVisibility);
        this.appBarLayout.setVisibility(barVisibility);
        // The progress bar is also hidden on sign-in, password reset and Oblavo screens; every
        // other destination shows it.
        switch(destination.getId()) {
            case R.id.dest_auth_landing:
            case R.id.dest_forgot_password:
            case R.id.dest_registration_error:
            case R.id.dest_registration_pending:
            case R.id.dest_registration_success:
            case R.id.dest_reset_password:
            case R.id.dest_reset_password_success:
            case R.id.dest_sign_in_user:
            case R.id.dest_oblavo_webview:
            case R.id.dest_user_not_found:
                break;
            default:
                progressVisibility = 0;
                break;
        }

        ProgressBar progressBar = this.progressBar;
        progressBar.setVisibility(progressVisibility);
        // Unlisted destinations keep step 0 and an empty bar. For example, dest_vehicle_review
        // gives step 3, which the final step turns into progress 60. The registration result
        // screens give 100 and dest_oblavo_webview gives 60, although all of those screens hide
        // the bar.
        int step = 0;
        switch(destination.getId()) {
            case R.id.dest_add_card_landing:
                step = 4;
                break;
            case R.id.dest_add_vehicle:
            case R.id.dest_add_vehicle_landing:
            case R.id.dest_oblavo_webview:
            case R.id.dest_vehicle_review:
            case R.id.dest_vehicle_review_empty:
                step = 3;
                break;
            case R.id.dest_create_account:
                step = 1;
                break;
            case R.id.dest_registration_error:
            case R.id.dest_registration_pending:
            case R.id.dest_registration_success:
                step = 5;
                break;
            case R.id.dest_verify_account:
                step = 2;
                break;
            default:
                break;
        }

        // each registration step fills a fifth of the bar
        progressBar.setProgress(step * 20);
    }

    public AuthToolbarDestinationListener(Toolbar toolbar, AppBarLayout appBarLayout, ProgressBar progressBar, AuthActivity activity) {
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.progressBar = progressBar;
        this.activity = activity;
    }
}

/*
 * Reacts to navigation destination changes for three hosts, picked by kind: 0 is MainActivity, 1
 * is ProfileActivity, and any other value is NotificationsActivity. The host is cast to that class
 * on each callback, so a host that does not match kind throws ClassCastException on the first
 * change. Each branch changes only toolbar visibility, the profile menu icon or the up arrow, and
 * leaves everything it does not set as it was.
 */
package mainactivity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.MainActivity;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity;
import sg.gov.lanmerel.parking.ui.notifications.NotificationsActivity;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final AppCompatActivity host;
    public final int kind;

    @Override
    public final void onDestinationChanged(NavController nav, NavDestination dest, Bundle args) {
        int id;
        switch (this.kind) {
            case 0: {
                id = dest.getId();
                // On session detail the toolbar is shown, the profile icon hidden and the up arrow
                // turned off.
                if (id == R.id.dest_session_detail) {
                    MainActivity mainActivity = (MainActivity) this.host;
                    mainActivity.binding.toolbar.setVisibility(0);
                    MenuItem findItem = mainActivity.binding.toolbar.getMenu().findItem(R.id.action_profile_icon);
                    if (findItem != null) {
                        findItem.setVisible(false);
                    }
                    ActionBar supportActionBar = mainActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(false);
                    }
                } else {
                    // Other destinations only bring the profile icon back; the up arrow turned off
                    // above stays off until something else enables it.
                    MenuItem findItem = ((MainActivity) this.host).binding.toolbar.getMenu().findItem(R.id.action_profile_icon);
                    if (findItem != null) {
                        findItem.setVisible(true);
                    }
                }
                break;
            }
            case 1: {
                switch (dest.getId()) {
                    // Both account-deletion screens hide the toolbar (8).
                    case R.id.dest_delete_account_loading:
                    case R.id.dest_delete_error_dialog:
                        ((ProfileActivity) this.host).binding.toolbar.setVisibility(8);
                        break;
                    // On dest_profile only the up arrow is enabled; the toolbar keeps whatever
                    // visibility it had before.
                    case R.id.dest_profile: {
                        ActionBar supportActionBar2 = ((ProfileActivity) this.host).getSupportActionBar();
                        if (supportActionBar2 != null) {
                            supportActionBar2.setDisplayHomeAsUpEnabled(true);
                        }
                        break;
                    }
                    // Every other profile destination shows the toolbar again.
                    default:
                        ((ProfileActivity) this.host).binding.toolbar.setVisibility(0);
                }
                break;
            }
            default: {
                id = dest.getId();
                // The up arrow is enabled on the listing, and this listener never turns it off.
                if (id == R.id.dest_notifications_listing) {
                    ActionBar supportActionBar3 = ((NotificationsActivity) this.host).getSupportActionBar();
                    if (supportActionBar3 != null) {
                        supportActionBar3.setDisplayHomeAsUpEnabled(true);
                    }
                }
                break;
            }
        }
    }

    public NavigationListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}

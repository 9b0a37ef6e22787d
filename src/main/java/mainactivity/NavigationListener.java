package mainactivity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.a_2;

import b4.c0_2;
import b4.n_2;
import b4.y_2;

import app.compat.b_2;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.main.MainActivity;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity;
import sg.gov.lanmerel.parking.ui.notifications.NotificationsActivity;

/**
 * kind picks the host type: 0 is MainActivity, 1 is ProfileActivity, and anything else is
 * NotificationsActivity. The host must match, or the cast throws.
 */
public final class NavigationListener implements n_2 {
    public final a_2 host;
    public final int kind;

    @Override
    public final void a(c0_2 nav, y_2 dest, Bundle args) {
        int id;
        switch (this.kind) {
            case 0: {
                id = dest.Z;
                // Session detail shows the toolbar (0 is VISIBLE) and hides the profile icon.
                // Other destinations only restore the icon. They leave toolbar visibility as it
                // was.
                if (id == R.id.dest_session_detail) {
                    MainActivity mainActivity = (MainActivity) this.host;
                    mainActivity.binding.toolbar.setVisibility(0);
                    MenuItem findItem = mainActivity.binding.toolbar.getMenu().findItem(R.id.action_profile_icon);
                    // findItem returns null when the menu has no such item, so both branches guard
                    // for it.
                    if (findItem != null) {
                        findItem.setVisible(false);
                    }
                    b_2 supportActionBar = mainActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.o(false);
                    }
                } else {
                    MenuItem findItem = ((MainActivity) this.host).binding.toolbar.getMenu().findItem(R.id.action_profile_icon);
                    if (findItem != null) {
                        findItem.setVisible(true);
                    }
                }
                break;
            }
            case 1: {
                switch (dest.Z) {
                    // The loading and error-dialog destinations hide the content (8 is GONE).
                    // Profile leaves the content visibility unchanged and only calls o(true).
                    // Every other destination shows it.
                    case R.id.dest_delete_account_loading:
                    case R.id.dest_delete_error_dialog:
                        ((ProfileActivity) this.host).binding.contentLayout.setVisibility(8);
                        break;
                    case R.id.dest_profile: {
                        b_2 supportActionBar2 = ((ProfileActivity) this.host).getSupportActionBar();
                        if (supportActionBar2 != null) {
                            supportActionBar2.o(true);
                        }
                        break;
                    }
                    default:
                        ((ProfileActivity) this.host).binding.contentLayout.setVisibility(0);
                }
                break;
            }
            default: {
                id = dest.Z;
                // Only the listing destination touches the action bar. Other destinations keep
                // whatever state it already had.
                if (id == R.id.dest_notifications_listing) {
                    b_2 supportActionBar3 = ((NotificationsActivity) this.host).getSupportActionBar();
                    if (supportActionBar3 != null) {
                        supportActionBar3.o(true);
                    }
                }
                break;
            }
        }
    }

    public NavigationListener(a_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}

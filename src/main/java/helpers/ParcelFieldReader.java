package helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import model.DataKey;
import model.NetworkState;

import sg.gov.lanmerel.parking.ui.auth.AuthActivity;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;

/**
 * Screen helpers the main screen's observers share: leaving for the sign-in screens and the
 * no-connection banner.
 */
public final class ParcelFieldReader {
    private ParcelFieldReader() {
    }

    /**
     * Forgets the stored user ids and starts the sign-in screens in a new task, so back cannot
     * return to the signed-in screens.
     */
    public static void logOut(ComponentActivity activity) {
        LocalAppDataViewModel localAppDataViewModel = new ViewModelProvider(activity).get(LocalAppDataViewModel.class);
        localAppDataViewModel.remove(DataKey.GUID);
        localAppDataViewModel.remove(DataKey.STRIPE_ID);
        Intent intent = new Intent(activity, AuthActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The banner shows while the device is offline and hides once it is online again.
     */
    public static void showConnectionStatus(Activity activity, NetworkState state, View banner) {
        banner.setVisibility(state == NetworkState.OFFLINE ? View.VISIBLE : View.GONE);
    }
}

/*
 * Handles taps on the profile screen, with the action chosen by kind, which is set at
 * construction. Each action shows the logout dialog, navigates to another destination, hands an
 * address to the fragment's openUrl, or opens the system notification settings. Navigations go
 * through fragment.navController and are skipped when it is null, except kind 3, which looks the
 * controller up with NavHostFragment.findNavController. The logout and feedback cases build
 * argument Bundles from fragment strings and view-model data before navigating.
 */
package app.profile.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Collection;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Vehicle;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivityViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener{
    /**
     * Selects the action in onClick: 0 to 12 have their own cases, and any other value, negatives
     * included, falls to the default branch's web page.
     */
    public final int kind;
    public final  ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                int flags = ProfileFragment.DEFAULT_STATE;
                String title = profileFragment.getString(R.string.profile_logout_dialog_title);
                String body = profileFragment.getString(R.string.profile_logout_dialog_body);
                String primaryButton = profileFragment.getString(R.string.profile_logout_dialog_primary_button);
                String secondaryButton = profileFragment.getString(R.string.profile_logout_dialog_secondary_button);
                // Action 0 goes to the primary button and action 1 to the secondary; both are
                // stored as Serializable so they can travel inside the argument Bundle.
                ProfileFragmentActionLambda profileFragmentActionLambda = new ProfileFragmentActionLambda(profileFragment, 0);
                ProfileFragmentActionLambda profileFragmentActionLambda2 = new ProfileFragmentActionLambda(profileFragment, 1);
                Bundle bundle3 = new Bundle();
                bundle3.putString("KEY_BODY", body);
                bundle3.putString("KEY_PRIMARY_BUTTON", primaryButton);
                // The outline flag is always true for the logout dialog.
                bundle3.putBoolean("KEY_SECONDARY_BUTTON_OUTLINE", true);
                bundle3.putSerializable("primaryButtonAction", profileFragmentActionLambda);
                // The title and secondary text are put only when non-null, while the body and
                // primary text are put as returned.
                if (secondaryButton != null) {
                    bundle3.putString("KEY_SECONDARY_BUTTON", secondaryButton);
                }
                bundle3.putSerializable("secondaryButtonAction", profileFragmentActionLambda2);
                if (title != null) {
                    bundle3.putString("KEY_TITLE", title);
                }
                // With no navController the Bundle is still built, but no dialog appears.
                NavController navController7 = profileFragment.navController;
                if (navController7 != null) {
                    navController7.navigate(R.id.dest_dialog, bundle3);
                }
                return;
            }
            case 1: {
                int flags = ProfileFragment.DEFAULT_STATE;
                // Reads the current profile state and passes its userName to the feedback screen
                // under the key "userId".
                String userName = ((ProfileActivityViewModel) profileFragment.getProfileViewModel().getValue()).userName;
                Iterable vehicles = profileFragment.vehicleNumbers;
                // Pre-sizes the list to the vehicle count when vehicles is a Collection, else to
                // 10; three vehicles give capacity 3.
                ArrayList arrayList = new ArrayList<>(vehicles instanceof Collection ? ((Collection) vehicles).size() : 10);
                for (Vehicle vehicle : (Iterable<Vehicle>) vehicles) {
                    arrayList.add(vehicle.plateNumber);
                }
                // toArray with a zero-length array returns a new String[] of exact size, so no
                // vehicles gives an empty array, never null.
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                // The plate array is built before navController is checked, so a null controller
                // just drops it.
                NavController navController3 = profileFragment.navController;
                if (navController3 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("userId", userName);
                    bundle2.putStringArray("vehicleNumbers", strArr);
                    navController3.navigate(R.id.action_profile_to_feedback, bundle2);
                }
                return;
            }
            case 2: {
                int flags = ProfileFragment.DEFAULT_STATE;
                // openUrl belongs to the fragment; this listener only picks which address it
                // receives.
                profileFragment.openUrl("https://www.parking-authority.example/cs/infoweb/car-parks/parking/privacy-statement");
                return;
            }
            case 3: {
                int flags = ProfileFragment.DEFAULT_STATE;
                // Unlike the other navigations, this looks the controller up from the fragment,
                // which throws IllegalStateException when the fragment has no NavController
                // instead of skipping.
                NavHostFragment.findNavController(profileFragment).navigate(R.id.action_profile_to_about_app, null);
                return;
            }
            case 4: {
                int flags = ProfileFragment.DEFAULT_STATE;
                profileFragment.openUrl("https://www.parking-authority.example/cs/infoweb/car-parks/parking/terms-of-use");
                return;
            }
            case 5: {
                // Plain navigations like this one pass no arguments and do nothing while
                // navController is null.
                NavController navController = profileFragment.navController;
                if (navController != null) {
                    navController.navigate(R.id.action_profile_to_manage_vehicle_list, null);
                }
                return;
            }
            case 6: {
                NavController navController2 = profileFragment.navController;
                if (navController2 != null) {
                    navController2.navigate(R.id.action_profile_to_payment_methods, null);
                }
                return;
            }
            case 7: {
                int flags = ProfileFragment.DEFAULT_STATE;
                profileFragment.openUrl("http://services2.parking-authority.example/webapp/BL22AWNonPymtSvcWeb/BL22UPTransTermsPage.jsp");
                return;
            }
            case 8: {
                NavController navController4 = profileFragment.navController;
                if (navController4 != null) {
                    navController4.navigate(R.id.action_profile_to_update_phone_number, null);
                }
                return;
            }
            case 9: {
                int flags = ProfileFragment.DEFAULT_STATE;
                Intent intent;
                // API 26 and up have notification channels, so the intent targets the single
                // parking-sessions channel; older versions open the app's whole notification page
                // with the app_package and app_uid extras.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                    Context context = profileFragment.getContext();
                    // Without a Context, the intent is sent without the package extra.
                    if (context != null) {
                        String packageName = context.getPackageName();
                        if (packageName != null) {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                        }
                    }
                    intent.putExtra("android.provider.extra.CHANNEL_ID", "CLOUD_MESSAGES_CHANNEL_ID_PARKING_SESSIONS");
                } else {
                    intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context2 = profileFragment.getContext();
                    if (context2 != null) {
                        String packageName = context2.getPackageName();
                        if (packageName != null) {
                            intent.putExtra("app_package", packageName);
                        }
                        intent.putExtra("app_uid", context2.getApplicationInfo().uid);
                    }
                }
                // startActivity throws ActivityNotFoundException when no activity handles the
                // action; catching Exception turns that, and any other failure, into a long toast
                // (1 is Toast.LENGTH_LONG).
                try {
                    profileFragment.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.profile_error_opening_notification_settings), 1).show();
                    return;
                }
            }
            case 10: {
                NavController navController5 = profileFragment.navController;
                if (navController5 != null) {
                    navController5.navigate(R.id.action_profile_to_change_password, null);
                }
                return;
            }
            case 11: {
                NavController navController6 = profileFragment.navController;
                if (navController6 != null) {
                    navController6.navigate(R.id.action_profile_to_delete_account, null);
                }
                return;
            }
            case 12: {
                int flags = ProfileFragment.DEFAULT_STATE;
                profileFragment.openUrl("https://www.vulnerability-desk.example/report_vulnerability");
                return;
            }
            default: {
                int flags = ProfileFragment.DEFAULT_STATE;
                profileFragment.openUrl("https://www.parking-authority.example/cs/infoweb/car-parks/parking/FAQs");
                return;
            }
        }
    }

    public ProfileClickListener(ProfileFragment profileFragment, int kind) {
        this.kind = kind;
        this.fragment = profileFragment;
    }
}

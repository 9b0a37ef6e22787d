/*
 * Handles changes from several MainActivity streams through one Observer with twelve branches. The
 * eventType, fixed at construction, picks the branch and the type the value is cast to. The
 * branches update the UI, start data collection after sign-in, route logout reasons, and schedule
 * card expiry notifications. State is shared through fields of the activity: the sign-in and
 * logout branches read vehiclesBundle, and the two pending flags written by branch 10 and by the
 * default branch decide whether branches 7 and 8 schedule anything.
 */
package mainactivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.databinding.MainBaseBinding;

import com.google.android.material.badge.BadgeDrawable;

import app.error.AppException;
import app.error.ConnectionError;
import app.error.ValidationException;

import helpers.ParcelFieldReader;

import java.util.List;

import app.localdata.CollectKeyFlow;
import app.localdata.CollectStaticKeyAll;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model.DataKey;
import model.LogoutReason;
import model.NetworkState;
import model.ValueKey;

import app.myinfo.MyInfoRepository;
import app.myinfo.ParkingViewModel;

import ui.auth.routing.AuthDestination;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.NavigationKeys;
import sg.gov.lanmerel.parking.data.UserInfo;
import sg.gov.lanmerel.parking.data.Vehicle;
import sg.gov.lanmerel.parking.ui.auth.AuthActivity;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;
import sg.gov.lanmerel.parking.ui.main.MainActivity;
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity;

public final class MainObserver implements Observer {
    public final MainActivity activity;
    public final int eventType;

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        int i;
        NavController navController;
        switch (this.eventType) {
            case 0: {
                AppException appException = (AppException) obj;
                i = MainActivity.DEFAULT_STATE;
                // A ConnectionError logs the user out instead of showing a dialog, a
                // ValidationException is ignored here, and any other AppException becomes an error
                // bundle shown at dest_dialog.
                if (appException instanceof ConnectionError) {
                    ParcelFieldReader.logOut(mainActivity);
                } else if (!(appException instanceof ValidationException)) {
                    Bundle args = HdbDialogFragment.buildErrorBundle(mainActivity.getResources(), appException);
                    LiveData navLiveData = mainActivity.currentNavController;
                    // When there is no nav controller yet, the error is dropped without being
                    // shown.
                    if (navLiveData != null) {
                        navController = (NavController) navLiveData.getValue();
                        if (navController != null) {
                            navController.navigate(R.id.dest_dialog, args);
                        }
                    }
                }
                break;
            }
            case 1: {
                Boolean signedIn = (Boolean) obj;
                i = MainActivity.DEFAULT_STATE;
                // Unboxing needs a non-null value; a false value does nothing.
                if (signedIn) {
                    LocalAppDataViewModel localAppDataViewModel = mainActivity.getLocalAppDataViewModel();
                    UserInfo userInfo = ((MyInfoRepository) localAppDataViewModel.authRepository).getUserInfo();
                    // When user info is missing, the GUID and Stripe ID are not saved, but the
                    // collectors below still start.
                    if (userInfo != null) {
                        localAppDataViewModel.saveString(LocalAppDataViewModel.GUID_KEY, userInfo.guid);
                        localAppDataViewModel.saveString(LocalAppDataViewModel.STRIPE_ID_KEY, userInfo.stripeCustomerId);
                        // The parking source takes the GUID at once, as UserInfoCoroutine gives it to the
                        // vehicles, so the vehicle tab's first status fetch need not wait for the stored copy.
                        ((ParkingViewModel) localAppDataViewModel.settingsStore).currentKey = userInfo.guid;
                    }
                    // Collection starts for the four repositories, then all static keys, then both
                    // card expiry keys. Each job runs in the scope of its view model, so it ends
                    // when that view model is cleared.
                    localAppDataViewModel.collectValue(ValueKey.USER_REPOSITORY);
                    localAppDataViewModel.collectValue(ValueKey.VEHICLE_REPOSITORY);
                    localAppDataViewModel.collectValue(ValueKey.PAYMENT_REPOSITORY);
                    localAppDataViewModel.collectValue(ValueKey.PARKING_REPOSITORY);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(localAppDataViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStaticKeyAll(localAppDataViewModel));
                    LocalAppDataViewModel expiryViewModel = mainActivity.getLocalAppDataViewModel();
                    DataKey dataKey = DataKey.EXPIRY_CARD;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(expiryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectKeyFlow(dataKey, expiryViewModel));
                    LocalAppDataViewModel expiringViewModel = mainActivity.getLocalAppDataViewModel();
                    DataKey expiringKey = DataKey.EXPIRING_CARD;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(expiringViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectKeyFlow(expiringKey, expiringViewModel));
                    MainActivityViewModel mainViewModel = mainActivity.getMainViewModel();
                    // The user-info job runs in the main view model's scope, not in the local data
                    // model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserInfoCoroutine(mainViewModel));
                    // A non-empty vehiclesBundle means vehicles are waiting for review. After
                    // sign-in, the app opens the profile activity with VEHICLES_REVIEW under
                    // "fragment" and the vehicles string under "vehicles".
                    if (mainActivity.vehiclesBundle.length() != 0) {
                        LiveData currentNavController = mainActivity.currentNavController;
                        if (currentNavController != null) {
                            navController = (NavController) currentNavController.getValue();
                            if (navController != null) {
                                List vehicleNumbers = ProfileActivity.vehicleNumbers;
                                NavigationKeys keys = NavigationKeys.VEHICLES_REVIEW;
                                String vehicles = mainActivity.vehiclesBundle;
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("fragment", keys);
                                bundle.putString("vehicles", vehicles);
                                navController.navigate(R.id.dest_profile_activity, bundle);
                            }
                        }
                        // The bundle is cleared even when no nav controller was available, so a
                        // later sign-in emission does not try the review again.
                        mainActivity.vehiclesBundle = "";
                    }
                }
                break;
            }
            case 2:
                // The network state is shown in the internet status text view of the activity's
                // binding.
                ParcelFieldReader.showConnectionStatus(mainActivity, (NetworkState) obj, mainActivity.binding.internetStatus.textView);
                break;
            case 3: {
                Vehicle vehicle = (Vehicle) obj;
                LiveData currentNavController = mainActivity.currentNavController;
                boolean onVehicleGraph = true;
                // A missing controller, a null controller value, or any graph other than
                // nav_vehicle counts as off the vehicle graph, and the title is then left alone.
                if (currentNavController == null || (navController = (NavController) currentNavController.getValue()) == null || navController.getGraph().getId() != R.id.nav_vehicle) {
                    onVehicleGraph = false;
                }
                if (onVehicleGraph) {
                    MainBaseBinding binding = mainActivity.binding;
                    String title;
                    // The title falls back to the parking_session string when either the vehicle
                    // or its plate number is null.
                    if (vehicle == null || (title = vehicle.plateNumber) == null) {
                        title = mainActivity.getResources().getString(R.string.parking_session);
                    }
                    binding.toolbar.setTitle(title);
                }
                break;
            }
            case 4: {
                MainBaseBinding mainBaseBinding = mainActivity.binding;
                // Intrinsics.areEqual accepts null, so only TRUE shows the loading bar (0); false
                // and null hide it (8).
                i = Intrinsics.areEqual((Boolean) obj, Boolean.TRUE) ? 0 : 8;
                mainBaseBinding.loadingBar.setVisibility(i);
                break;
            }
            case 5: {
                NavController navController2 = (NavController) obj;
                MainBaseBinding mainBaseBinding2 = mainActivity.binding;
                NavDestination destination = navController2.getCurrentDestination();
                Integer destinationId = null;
                if (destination != null) {
                    destinationId = destination.getId();
                }
                // The back button shows only on dest_vehicle; a controller with no current
                // destination hides it.
                i = destinationId != null && destinationId.intValue() == R.id.dest_vehicle ? 0 : 8;
                mainBaseBinding2.backButton.setVisibility(i);
                break;
            }
            case 6: {
                LogoutReason reason = (LogoutReason) obj;
                i = MainActivity.DEFAULT_STATE;
                // A null reason maps to -1 and an unmapped reason maps to 0; neither matches a
                // case, so nothing happens. For example, SESSION_EXPIRES maps to 2 and logs out.
                int mapped = reason == null ? -1 : EnumSwitchMaps.$EnumSwitchMapping$1[reason.ordinal()];
                switch (mapped) {
                    case 1:
                    case 2:
                        ParcelFieldReader.logOut(mainActivity);
                        break;
                    // USER_INFO_NOT_FOUND sends the user to AuthActivity's post-sign-in
                    // registration. The variant with vehicles is used only when vehiclesBundle is
                    // non-empty, and that variant passes the string on under "vehicles".
                    case 3:
                        if (mainActivity.vehiclesBundle.equals("")) {
                            List vehicleNumbers2 = AuthActivity.vehicleNumbers;
                            Intent intent = new Intent(mainActivity, AuthActivity.class);
                            intent.putExtra("KEY_DESTINATION", AuthDestination.DEST_REGISTRATION_POST_SIGNED_IN);
                            intent.setFlags(268468224);
                            mainActivity.startActivity(intent);
                            // The activity finishes after launching, so it does not stay behind
                            // the auth screen.
                            mainActivity.finish();
                        } else {
                            List vehicleNumbers3 = AuthActivity.vehicleNumbers;
                            Intent intent2 = new Intent(mainActivity, AuthActivity.class);
                            intent2.putExtra("KEY_DESTINATION", AuthDestination.DEST_REGISTRATION_POST_SIGNED_IN_WITH_VEHICLE);
                            intent2.putExtra("vehicles", mainActivity.vehiclesBundle);
                            intent2.setFlags(268468224);
                            mainActivity.startActivity(intent2);
                            mainActivity.finish();
                        }
                        break;
                }
                break;
            }
            case 7: {
                Long l = (Long) obj;
                // The expired-card notification is scheduled only while isStartupPending is false;
                // branch 10 sets that flag.
                if (!mainActivity.isStartupPending) {
                    mainActivity.scheduleNotification(l, mainActivity.getString(R.string.notification_payment_expired_title), mainActivity.getString(R.string.notification_payment_expired_body), DataKey.EXPIRY_CARD, "notifications_card_expired");
                }
                break;
            }
            case 8: {
                Long l2 = (Long) obj;
                // The expiring-card notification is gated the same way by isResultPending, which
                // the default branch sets.
                if (!mainActivity.isResultPending) {
                    mainActivity.scheduleNotification(l2, mainActivity.getString(R.string.notification_payment_expiring_title), mainActivity.getString(R.string.notification_payment_expiring_body), DataKey.EXPIRING_CARD, "notifications_card_expiring");
                }
                break;
            }
            case 9: {
                Boolean bool = (Boolean) obj;
                BadgeDrawable badge = mainActivity.notificationBadge;
                boolean visible = bool;
                // Unboxing the Boolean means a null value would throw here.
                badge.setVisible(visible);
                break;
            }
            case 10: {
                Boolean bool2 = (Boolean) obj;
                i = MainActivity.DEFAULT_STATE;
                mainActivity.isStartupPending = bool2;
                break;
            }
            // Every eventType outside 0 to 10 lands here and is treated as the isResultPending
            // flag.
            default: {
                Boolean bool3 = (Boolean) obj;
                i = MainActivity.DEFAULT_STATE;
                mainActivity.isResultPending = bool3;
                break;
            }
        }
    }

    /**
     * eventType is not range-checked; the value it gets decides the branch onChanged runs.
     */
    public MainObserver(MainActivity mainActivity, int eventType) {
        this.eventType = eventType;
        this.activity = mainActivity;
    }
}

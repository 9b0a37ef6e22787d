package mainactivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.u0_2;

import b4.c0_2;

import app.databinding.MainBaseBinding;

import app.error.AppException;
import app.error.ConnectionError;
import app.error.ValidationException;

import helpers.ParcelFieldReader;

import java.util.List;

import app.localdata.CollectKeyFlow;
import app.localdata.CollectStaticKeyAll;

import model.ConnectionState;
import model.DataKey;
import model.LogoutReason;
import model.ValueKey;

import app.myinfo.MyInfoRepository;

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

/**
 * eventType decides what obj is cast to. Registering an observer with the wrong type makes the
 * cast throw ClassCastException.
 */
public final class MainObserver implements u0_2 {
    public final MainActivity activity;
    public final int eventType;

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        int i;
        c0_2 navController;
        switch (this.eventType) {
            case 0: {
                AppException appException = (AppException) obj;
                i = MainActivity.DEFAULT_STATE;
                // A ConnectionError logs out and a ValidationException is ignored here. Every
                // other exception opens the dialog destination.
                if (appException instanceof ConnectionError) {
                    ParcelFieldReader.logOut(mainActivity);
                } else if (!(appException instanceof ValidationException)) {
                    Bundle args = HdbDialogFragment.Companion.createArgs(mainActivity.getResources(), appException);
                    m0_2 navLiveData = mainActivity.currentNavController;
                    // Without a current nav controller the dialog is silently skipped.
                    if (navLiveData != null) {
                        navController = (c0_2) navLiveData.getValue();
                        if (navController != null) {
                            navController.m(R.id.dest_dialog, args);
                        }
                    }
                }
                break;
            }
            case 1: {
                Boolean signedIn = (Boolean) obj;
                i = MainActivity.DEFAULT_STATE;
                // A null Boolean here throws NullPointerException when unboxed.
                if (signedIn) {
                    LocalAppDataViewModel localAppDataViewModel = mainActivity.getLocalAppDataViewModel();
                    UserInfo userInfo = ((MyInfoRepository) localAppDataViewModel.settingsStore).getUserInfo();
                    // The GUID and Stripe ID are stored only when user info exists. The repository
                    // events and collectors start either way.
                    if (userInfo != null) {
                        localAppDataViewModel.saveString(LocalAppDataViewModel.GUID_KEY, userInfo.guid);
                        localAppDataViewModel.saveString(LocalAppDataViewModel.STRIPE_ID_KEY, userInfo.stripeCustomerId);
                    }
                    localAppDataViewModel.handleEvent(ValueKey.USER_REPOSITORY);
                    localAppDataViewModel.handleEvent(ValueKey.VEHICLE_REPOSITORY);
                    localAppDataViewModel.handleEvent(ValueKey.PAYMENT_REPOSITORY);
                    localAppDataViewModel.handleEvent(ValueKey.PARKING_REPOSITORY);
                    aa.f.L0(k8.m0_2.U(localAppDataViewModel), null, null, new CollectStaticKeyAll(localAppDataViewModel, null), 3);
                    LocalAppDataViewModel expiryViewModel = mainActivity.getLocalAppDataViewModel();
                    DataKey dataKey = DataKey.EXPIRY_CARD;
                    aa.f.L0(k8.m0_2.U(expiryViewModel), null, null, new CollectKeyFlow(null, dataKey, expiryViewModel), 3);
                    LocalAppDataViewModel expiringViewModel = mainActivity.getLocalAppDataViewModel();
                    DataKey expiringKey = DataKey.EXPIRING_CARD;
                    aa.f.L0(k8.m0_2.U(expiringViewModel), null, null, new CollectKeyFlow(null, expiringKey, expiringViewModel), 3);
                    MainActivityViewModel mainViewModel = mainActivity.getMainViewModel();
                    aa.f.L0(k8.m0_2.U(mainViewModel), null, null, new UserInfoCoroutine(mainViewModel, null), 3);
                    // Pending vehicles go to the profile screen once. They are then cleared even
                    // if no nav controller existed, so a later sign-in event cannot repeat the
                    // navigation.
                    if (mainActivity.vehiclesBundle.length() != 0) {
                        m0_2 currentNavController = mainActivity.currentNavController;
                        if (currentNavController != null) {
                            navController = (c0_2) currentNavController.getValue();
                            if (navController != null) {
                                List vehicleNumbers = ProfileActivity.vehicleNumbers;
                                NavigationKeys keys = NavigationKeys.VEHICLES_REVIEW;
                                String vehicles = mainActivity.vehiclesBundle;
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("fragment", keys);
                                bundle.putString("vehicles", vehicles);
                                navController.m(R.id.dest_profile_activity, bundle);
                            }
                        }
                        mainActivity.vehiclesBundle = "";
                    }
                }
                break;
            }
            case 2:
                ParcelFieldReader.showConnectionStatus(mainActivity, (ConnectionState) obj, mainActivity.binding.internetStatus.statusText);
                break;
            case 3: {
                Vehicle vehicle = (Vehicle) obj;
                m0_2 currentNavController = mainActivity.currentNavController;
                boolean onVehicleGraph = true;
                // The title changes only while the current graph is nav_vehicle. A null vehicle or
                // plate falls back to the parking session string.
                if (currentNavController == null || (navController = (c0_2) currentNavController.getValue()) == null || navController.i().Z != R.id.nav_vehicle) {
                    onVehicleGraph = false;
                }
                if (onVehicleGraph) {
                    MainBaseBinding binding = mainActivity.binding;
                    String title;
                    if (vehicle == null || (title = vehicle.plateNumber) == null) {
                        title = mainActivity.getResources().getString(R.string.parking_session);
                    }
                    binding.toolbar.setTitle(title);
                }
                break;
            }
            case 4: {
                MainBaseBinding mainBaseBinding = mainActivity.binding;
                // 0 is VISIBLE and 8 is GONE. The loading bar shows only for Boolean.TRUE.
                i = ga.u_2.r((Boolean) obj, Boolean.TRUE) ? 0 : 8;
                mainBaseBinding.loadingBar.setVisibility(i);
                break;
            }
            case 5: {
                c0_2 navController2 = (c0_2) obj;
                MainBaseBinding mainBaseBinding2 = mainActivity.binding;
                b4.y_2 destination = navController2.g();
                Integer destinationId = null;
                if (destination != null) {
                    destinationId = destination.Z;
                }
                // The back button shows only on dest_vehicle. No current destination hides it.
                i = destinationId != null && destinationId.intValue() == R.id.dest_vehicle ? 0 : 8;
                mainBaseBinding2.backButton.setVisibility(i);
                break;
            }
            case 6: {
                LogoutReason reason = (LogoutReason) obj;
                i = MainActivity.DEFAULT_STATE;
                // A null reason maps to -1 and an unmapped one to 0. Neither matches a case, so
                // nothing happens.
                int mapped = reason == null ? -1 : EnumSwitchMaps.$EnumSwitchMapping$1[reason.ordinal()];
                switch (mapped) {
                    case 1:
                    case 2:
                        ParcelFieldReader.logOut(mainActivity);
                        break;
                    case 3:
                        // An empty vehiclesBundle opens plain registration. Otherwise the vehicles
                        // are forwarded to AuthActivity.
                        if (mainActivity.vehiclesBundle.equals("")) {
                            List vehicleNumbers2 = AuthActivity.vehicleNumbers;
                            Intent intent = new Intent(mainActivity, AuthActivity.class);
                            intent.putExtra("KEY_DESTINATION", AuthDestination.DEST_REGISTRATION_POST_SIGNED_IN);
                            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so
                            // AuthActivity starts a fresh task and back cannot return here.
                            intent.setFlags(268468224);
                            mainActivity.startActivity(intent);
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
                // The notification is skipped while isStartupPending is set by the eventType 10
                // observer.
                if (!mainActivity.isStartupPending) {
                    mainActivity.scheduleNotification(l, mainActivity.getString(R.string.notification_payment_expired_title), mainActivity.getString(R.string.notification_payment_expired_body), DataKey.EXPIRY_CARD, "notifications_card_expired");
                }
                break;
            }
            case 8: {
                Long l2 = (Long) obj;
                // The notification is skipped while isResultPending is set by the default-case
                // observer.
                if (!mainActivity.isResultPending) {
                    mainActivity.scheduleNotification(l2, mainActivity.getString(R.string.notification_payment_expiring_title), mainActivity.getString(R.string.notification_payment_expiring_body), DataKey.EXPIRING_CARD, "notifications_card_expiring");
                }
                break;
            }
            case 9: {
                Boolean bool = (Boolean) obj;
                n7.a_2 badge = mainActivity.notificationBadge;
                boolean visible = bool;
                n7.b_2 badgeState = badge.y;
                // Both badge state objects get the same flag that setVisible receives.
                badgeState.a.F1 = visible;
                badgeState.b.F1 = visible;
                badge.setVisible(visible, false);
                break;
            }
            case 10: {
                Boolean bool2 = (Boolean) obj;
                i = MainActivity.DEFAULT_STATE;
                mainActivity.isStartupPending = bool2;
                break;
            }
            default: {
                // Every eventType above 10 lands here and is treated as the isResultPending flag.
                Boolean bool3 = (Boolean) obj;
                i = MainActivity.DEFAULT_STATE;
                mainActivity.isResultPending = bool3;
                break;
            }
        }
    }

    public MainObserver(MainActivity mainActivity, int eventType) {
        this.eventType = eventType;
        this.activity = mainActivity;
    }
}

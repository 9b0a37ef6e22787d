/*
 * Turns LiveData values from the profile screen's view models into UI effects: error dialogs or
 * toasts, logout, a connection status line, navigation after a password change, a loading bar, and
 * steps of the phone-verification and add-vehicle flows. The kind value, fixed at construction,
 * selects which handler runs. The two step handlers translate an enum value into a case number
 * through ProfileActivityMappings and then navigate with activity.navController. The vehicle
 * flow's DONE step also launches AddVehicleJob in the ManageVehiclesViewModel scope and resets the
 * shared AddVehicleViewModel before returning to the vehicle list.
 */
package app.profile.actions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.databinding.BaseToolbarBinding;

import app.error.AppException;
import app.error.ConnectionError;
import app.error.ValidationException;

import helpers.ParcelFieldReader;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model.DataKey;
import model.NetworkState;
import model.PhoneVerificationStep;
import model.VehicleFlowStep;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.AuthActivity;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity;
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel;
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel;

import app.vehicles.AddVehicleJob;

/**
 * One Observer class serves several LiveData streams. The kind value picks the handler and fixes
 * the type t is cast to: 0 AppException, 1 logout flag, 2 NetworkState, 3 password-updated flag,
 * 4 loading flag, 5 PhoneVerificationStep, anything else VehicleFlowStep.
 */
public final class ProfileEventObserver implements Observer{
    public final int kind;
    public final  ProfileActivity activity;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                // There are three outcomes: ConnectionError shows a long no-connection toast,
                // ValidationException is ignored here, and any other error opens the dialog
                // destination.
                AppException appException = (AppException) t;
                List ints = ProfileActivity.vehicleNumbers;
                if (!(appException instanceof ConnectionError)) {
                    if (appException instanceof ValidationException) {
                        return;
                    }
                    // buildErrorBundle turns the exception into dialog arguments using the
                    // activity's resources.
                    this.activity.navController.navigate(R.id.dest_dialog, HdbDialogFragment.buildErrorBundle(this.activity.getResources(), appException));
                    return;
                }
                Toast.makeText(this.activity, this.activity.getString(R.string.error_no_connection), Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Boolean isLogout = (Boolean) t;
                List ints = ProfileActivity.vehicleNumbers;
                // Only TRUE logs out; FALSE and null leave everything as it is.
                if (Intrinsics.areEqual(isLogout, Boolean.TRUE)) {
                    ((LocalAppDataViewModel) this.activity.localAppDataLazy.getValue()).remove(DataKey.GUID);
                    ((LocalAppDataViewModel) this.activity.localAppDataLazy.getValue()).remove(DataKey.STRIPE_ID);
                    // The GUID and STRIPE_ID entries are already removed at this point, so the
                    // auth screen starts without them; with the flags below it opens in a new task
                    // that replaces the current one.
                    Intent intent = new Intent(this.activity, AuthActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } else {
                    Intrinsics.areEqual(isLogout, Boolean.FALSE);
                }
                return;
            }
            case 2: {
                NetworkState networkState = (NetworkState) t;
                // The helper gets the toolbar's status TextView and shows the network state there.
                ParcelFieldReader.showConnectionStatus(this.activity, networkState, this.activity.binding.internetStatus.textView);
                return;
            }
            case 3: {
                Boolean isUpdate = (Boolean) t;
                List ints = ProfileActivity.vehicleNumbers;
                // Unboxing means a null value here throws NullPointerException rather than being
                // ignored.
                if (isUpdate.booleanValue()) {
                    // The order is kept: navigate runs first, then popBackStack removes entries
                    // down to and including dest_change_password.
                    this.activity.navController.navigate(R.id.action_change_password_to_profile, null);
                    this.activity.navController.popBackStack(R.id.dest_change_password, true);
                }
                return;
            }
            case 4: {
                Boolean isLoading = (Boolean) t;
                BaseToolbarBinding baseToolbarBinding = this.activity.binding;
                // Only TRUE shows the bar (0, VISIBLE) and FALSE hides it (8, GONE). A null value
                // throws NoWhenBranchMatchedException.
                boolean loading = Intrinsics.areEqual(isLoading, Boolean.TRUE);
                int visibility = 0;
                if (!loading) {
                    if (!Intrinsics.areEqual(isLoading, Boolean.FALSE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    visibility = 8;
                }
                baseToolbarBinding.progressBar.setVisibility(visibility);
                return;
            }
            case 5: {
                PhoneVerificationStep phoneVerificationStep = (PhoneVerificationStep) t;
                List ints = ProfileActivity.vehicleNumbers;
                // A null step is ignored, so clearing the value does not navigate.
                if (phoneVerificationStep == null) {
                    return;
                }
                // Cases 1 to 3 stand for UPDATE_NUMBER, VERIFY_NUMBER and DONE; an unlisted step
                // maps to 0 and returns without navigating.
                int i = ProfileActivityMappings.$EnumSwitchMapping$2[phoneVerificationStep.ordinal()];
                if (i == 1) {
                    this.activity.navController.navigate(R.id.action_verify_to_update_number, null);
                    return;
                } else if (i == 2) {
                    this.activity.navController.navigate(R.id.action_update_to_verify_mobile_number, null);
                    return;
                } else if (i != 3) {
                    return;
                } else {
                    this.activity.navController.navigate(R.id.action_verify_to_profile, null);
                    return;
                }
            }
            default: {
                // Any kind other than 0 to 5 lands here, so the observed value must be a
                // VehicleFlowStep or the cast throws ClassCastException.
                VehicleFlowStep vehicleFlowStep = (VehicleFlowStep) t;
                List ints = ProfileActivity.vehicleNumbers;
                // A null step returns early, which covers the reset to null done in case 7 below.
                if (vehicleFlowStep == null) {
                    return;
                }
                // Case numbers follow $EnumSwitchMapping$1, from 1 for ADD_VEHICLE_LANDING to 7
                // for DONE; every step except DONE only navigates.
                switch (ProfileActivityMappings.$EnumSwitchMapping$1[vehicleFlowStep.ordinal()]) {
                    case 1:
                        this.activity.navController.navigate(R.id.action_manage_vehicles_to_add_vehicle_landing, null);
                        return;
                    case 2:
                        this.activity.navController.navigate(R.id.action_add_vehicle_landing_to_add_vehicle, null);
                        return;
                    case 3:
                        this.activity.navController.navigate(R.id.action_add_vehicle_to_vehicle_review_empty, null);
                        return;
                    case 4:
                        this.activity.navController.navigate(R.id.action_add_vehicle_vehicle_already_taken, null);
                        return;
                    case 5:
                        this.activity.navController.navigate(R.id.action_add_vehicle_landing_to_oblavo, null);
                        return;
                    case 6:
                        this.activity.navController.navigate(R.id.action_add_vehicle_to_vehicle_review, null);
                        return;
                    case 7:
                        // Order matters here. The refresh job reads the current vehicle numbers
                        // and firstLoad before the view model is reset below.
                        // The vehicles handed over by the main screen are now added.
                        ProfileActivity.vehicleNumbers = CollectionsKt.emptyList();
                        // The manage-vehicles destination receives an empty Bundle.
                        Bundle bundle = new Bundle();
                        ManageVehiclesViewModel manageVehiclesViewModel = (ManageVehiclesViewModel) this.activity.manageVehiclesLazy.getValue();
                        // Both inputs to the job are copied to locals here, so the resets below,
                        // which replace vehicleNumbers and firstLoad on the view model, do not
                        // change what the job sees.
                        List vehicleNumbers = this.activity.getAddVehicleViewModel().vehicleNumbers;
                        // refresh is the inverse of firstLoad: while firstLoad is still true,
                        // refresh is false; after an earlier load it is true.
                        boolean refresh = !this.activity.getAddVehicleViewModel().firstLoad;
                        // The job runs in the view model's coroutine scope with the default start
                        // mode, so launch returns at once and the navigation below does not wait
                        // for it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(manageVehiclesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new AddVehicleJob(manageVehiclesViewModel, vehicleNumbers, refresh).invoke(continuation));
                        AddVehicleViewModel addVehicleViewModel = this.activity.getAddVehicleViewModel();
                        // Resets the shared AddVehicleViewModel to its starting state (firstLoad
                        // true, no step, no vehicles) so the next add-vehicle run begins fresh.
                        addVehicleViewModel.firstLoad = true;
                        addVehicleViewModel.flowStep.setValue(null);
                        addVehicleViewModel.vehicleNumbers = CollectionsKt.emptyList();
                        this.activity.navController.navigate(R.id.action_vehicle_review_to_manage_vehicles, bundle);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public ProfileEventObserver(ProfileActivity profileActivity, int kind) {
        this.kind = kind;
        this.activity = profileActivity;
    }
}

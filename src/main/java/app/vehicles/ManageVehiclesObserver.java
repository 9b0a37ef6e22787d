/*
 * One observer class for ManageVehiclesListFragment, where kind sets the meaning of the changed
 * value: 0 the vehicle list, 1 an operation paired with its error, 2 a finished operation, 3 the
 * loading flag, 4 a flag that locks the content area, any other kind a VehicleOperationError. Each
 * branch casts the value to its own type, so a kind must be attached only to data of that type.
 * The two error branches call clearPendingEvents on the view model after handling a non-null
 * value.
 */
package app.vehicles;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.error.ApiException;
import app.error.AppException;
import app.error.ConnectionError;
import app.error.ValidationException;

import extensions.FragmentExtensionsKt;

import common.CommonUtils;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.result.ErrorCode;
import model.VehicleOperation;
import model.VehicleOperationError;

import navigation.NavigationUtils;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.HdbError;
import sg.gov.lanmerel.parking.data.Vehicle;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesListFragment;
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel;

public final class ManageVehiclesObserver
    implements Observer
{
    public final ManageVehiclesListFragment fragment;
    public final int kind;

    public ManageVehiclesObserver(ManageVehiclesListFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value)
    {
        int kind = this.kind;
        ManageVehiclesListFragment fragment = this.fragment;
        switch(kind)
        {
            case 0:
                List vehicles = (List)value;

                int i = ManageVehiclesListFragment.REQUEST_CODE;
                // No list until the vehicles have first been loaded.
                if (vehicles == null) {
                    return;
                }

                // Without a context, as when the fragment is detached, the adapter and divider
                // stay as they were, but the content layout below is still updated.
                Context context = fragment.getContext();
                if (context != null)
                {
                    // 1.
                    // 정렬된 차량 목록
                    List<Vehicle> sortedVehicles = CollectionsKt.sortedWith((List<Vehicle>) vehicles,
                            (vehicle1, vehicle2) -> vehicle1.plateNumber.compareToIgnoreCase(vehicle2.plateNumber));
                    // The sort is case-insensitive on plateNumber, e.g. "sba1" comes before
                    // "SBB2". The adapter and the click handler share this sorted list, so a
                    // clicked position maps to the vehicle shown in that row.
                    VehicleListAdapter vehicleListAdapter = new VehicleListAdapter(context, sortedVehicles);

                    // 2.
                    // 아이템 클릭 이벤트를 처리한다.
                    vehicleListAdapter.onItemClick = position -> {
                        // Each click launches a DeleteVehicleJob in the view model's scope for the
                        // vehicle at that position, so the job is tied to the view model rather
                        // than to this observer.
                        ManageVehiclesViewModel viewModel = fragment.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new DeleteVehicleJob(viewModel, sortedVehicles.get((Integer) position)).invoke(continuation));
                        return Unit.INSTANCE;
                    };

                    // 3.
                    // 변경된 상태를 UI에 반영
                    fragment.binding.recyclerView.setAdapter(vehicleListAdapter);
                    // The divider is shown only when there is at least one vehicle.
                    fragment.binding.listTopDivider.setVisibility((vehicles.isEmpty() ? View.GONE : View.VISIBLE));
                }

                // includedFirst's content is hidden for an empty list and shown otherwise, even
                // when no context was available above.
                if (vehicles.isEmpty()) {
                    fragment.binding.includedFirst.contentLayout.setVisibility(View.GONE);
                } else {
                    fragment.binding.includedFirst.contentLayout.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                Pair pair = (Pair)value;
                int j = ManageVehiclesListFragment.REQUEST_CODE;
                // A null pair shows nothing and leaves pending events uncleared.
                if (pair != null)
                {
                    VehicleOperation operation = (VehicleOperation)pair.getFirst();
                    AppException error = (AppException)pair.getSecond();
                    // Connection errors go to the shared handler and skip both dialogs below.
                    if (error instanceof ConnectionError)
                    {
                        FragmentExtensionsKt.handleConnectionError(fragment);
                    }
                    else
                    {
                        boolean alreadyRegistered = false;
                        // Only an ADD whose ApiException carries the BAD_REQUEST code gets the
                        // already-registered dialog; a DELETE with the same code falls through to
                        // the generic error dialog.
                        if ((operation == VehicleOperation.ADD) && (error instanceof ApiException))
                        {
                            ApiException apiException = (ApiException)error;
                            Integer errorCode = apiException.errorCode;
                            int badRequestCode = ErrorCode.BAD_REQUEST.getCode();
                            if (errorCode != null && errorCode.intValue() == badRequestCode)
                            {
                                String title = fragment.getString(R.string.error_vehicle_already_register_title);
                                String emailAddress = fragment.getString(R.string.hdb_email_address);
                                String clickableMessage = fragment.getString(R.string.error_generic_body_email_text);
                                // The email text is used both as the body's format argument and as
                                // KEY_BODY_SUBTEXT_EMAIL, next to the address; KEY_SUB_BODY gets
                                // the API error id, or null when the exception has no error.
                                String message = fragment.getString(R.string.error_vehicle_already_register_email_body, clickableMessage);

                                Resources resources = fragment.getResources();

                                HdbError error1 = apiException.error;

                                Bundle args = HdbDialogFragment.buildBundle(resources, title, message);
                                args.putString("KEY_BODY_SUBTEXT_EMAIL", clickableMessage);
                                args.putString("KEY_EMAIL_ADDRESS", emailAddress);
                                args.putString("KEY_SUB_BODY", error1 != null ? error1.errorId : null);
                                NavigationUtils.findNavController(fragment).navigate(R.id.dest_dialog, args);
                                alreadyRegistered = true;
                            }
                        }
                        // ValidationException gets no dialog here, and alreadyRegistered stops a
                        // second dialog after the one above.
                        if (!alreadyRegistered && !(error instanceof ValidationException))
                        {
                            Bundle args = HdbDialogFragment.buildErrorBundle(fragment.getResources(), error);
                            NavigationUtils.findNavController(fragment).navigate(R.id.dest_dialog, args);
                        }
                    }

                    // Runs for every non-null pair, including connection and validation errors.
                    fragment.getViewModel().clearPendingEvents();
                }
                return;
            case 2:
                VehicleOperation operation = (VehicleOperation)value;
                int k = ManageVehiclesListFragment.REQUEST_CODE;
                if (operation != null)
                {
                    // REFRESH, like any operation not listed, shows no snackbar.
                    switch(operation)
                    {
                        case ADD:
                            fragment.showSnackbar(R.string.manage_vehicles_added);
                            return;
                        case DELETE:
                            fragment.showSnackbar(R.string.manage_vehicles_deleted);
                    }
                }
                return;
            case 3:

                Boolean bool = (Boolean)value;

                int n = ManageVehiclesListFragment.REQUEST_CODE;

                if (CommonUtils.areEqual(bool, Boolean.TRUE))
                {
                    // While the swipe-refresh spinner is already running, the progress bar stays
                    // hidden so only one indicator shows.
                    if (!fragment.binding.swipeRefresh.isRefreshing()) {
                        fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                else if (CommonUtils.areEqual(bool, Boolean.FALSE))
                {
                    // Stopping clears both the spinner and the progress bar, whichever one the
                    // load started.
                    fragment.binding.swipeRefresh.setRefreshing(false);
                    fragment.binding.progressBar.setVisibility(View.GONE);
                }
                return;
            case 4:
                Boolean booleanValue = (Boolean)value;
                int l = ManageVehiclesListFragment.REQUEST_CODE;
                if (CommonUtils.areEqual(booleanValue, Boolean.TRUE))
                {
                    // While locked, the content area has no click listener and is drawn at half
                    // opacity, and includedSecond's content is shown.
                    fragment.binding.layoutContent.setOnClickListener(null);
                    fragment.binding.layoutContent.setAlpha(0.5f);
                    fragment.binding.includedSecond.contentLayout.setVisibility(View.VISIBLE);
                }
                else if (CommonUtils.areEqual(booleanValue, Boolean.FALSE))
                {
                    // Unlocking reattaches a kind 1 listener, which moves the add-vehicle flow to
                    // its landing step on click.
                    ManageVehiclesClickListener listener = new ManageVehiclesClickListener(fragment,
                            1);
                    fragment.binding.layoutContent.setOnClickListener(listener);
                    fragment.binding.layoutContent.setAlpha(1.0f);
                    fragment.binding.includedSecond.contentLayout.setVisibility(View.GONE);
                }
                return;
            default:
                VehicleOperationError operationError = (VehicleOperationError) value;

                int index = ManageVehiclesListFragment.REQUEST_CODE;

                if (operationError != null)
                {
                    String title1;
                    // REFRESH maps to null and then to the generic error title; the default branch
                    // is reached only by a VehicleOperation constant not listed here.
                    switch(operationError.operation)
                    {
                        case ADD:
                            title1 = fragment.getString(R.string.manage_vehicles_add_failed_dialog_title);
                            break;
                        case DELETE:
                            title1 = fragment.getString(R.string.manage_vehicles_delete_failed_dialog_title);
                            break;
                        case REFRESH:
                            title1 = null;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String title = title1 == null ? fragment.getResources().getString(R.string.error_generic_title) : title1;
                    String message1 = operationError.message;
                    // A null message reaches the dialog as null; any other message is wrapped in
                    // the failed-dialog format string.
                    if (message1 != null)
                    {
                        message1 = fragment.getString(R.string.manage_vehicles_failed_dialog_error, message1);
                    }

                    Bundle args = HdbDialogFragment.buildBundle(fragment.getResources(), title, message1);
                    NavigationUtils.findNavController(fragment).navigate(R.id.dest_dialog, args);
                    fragment.getViewModel().clearPendingEvents();
                }
        }
    }
}

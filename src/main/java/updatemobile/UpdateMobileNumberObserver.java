/*
 * Pushes update-mobile-number state into the fragment's views; one class covers four roles, and
 * the kind fixed at construction picks the branch for every value it receives. Results set or
 * clear the number field's error. Errors go to the connection handler or to an email-error dialog.
 * Booleans drive the submit button and the progress bar. Each branch casts the incoming object to
 * the type it expects, so an instance whose kind does not match the value it observes fails with
 * ClassCastException.
 */
package updatemobile;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.databinding.UpdateMobileNumberBinding;

import app.error.AppException;
import app.error.ConnectionError;
import app.error.ServerException;
import app.error.ValidationException;

import app.result.ApiResult;
import app.result.ApiSuccess;
import app.result.Failure;

import extensions.FragmentExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationUtils;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.UserInfo;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileNumberFragment;

/** Observer shared by the update-mobile screen; {@code kind} selects which value is handled. */
public final class UpdateMobileNumberObserver implements Observer {

    /**
     * 0 handles an ApiResult, 1 an AppException, 2 the submit button's enabled flag, and any other
     * value the progress bar's visibility.
     */
    public final int kind;
    public final UpdateMobileNumberFragment fragment;
    public UpdateMobileNumberObserver(UpdateMobileNumberFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        int visibility = 0;
        String nullString = null;
        UpdateMobileNumberFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Only ApiSuccess and Failure change the field; any other ApiResult leaves it as
                // it is.
                final ApiResult it = (ApiResult) o;
                int initialState = UpdateMobileNumberFragment.INITIAL_STATE;
                if (it instanceof ApiSuccess) {
                    fragment.binding.numberInputLayout.setError(null);
                } else if (it instanceof Failure) {
                    UpdateMobileNumberBinding binding = fragment.binding;
                    // A null message sets the same null error that success does.
                    String message = ((Failure) it).getError().getMessage();
                    binding.numberInputLayout.setError(message);
                }
                return;
            }
            case 1: {
                final AppException it = (AppException) o;
                int initialState = UpdateMobileNumberFragment.INITIAL_STATE;
                // Connection errors are checked first and go to the shared handler, not to a
                // dialog.
                if (it instanceof ConnectionError) {
                    FragmentExtensionsKt.handleConnectionError(fragment);
                } else {
                    // ServerException and the other non-validation errors build the same
                    // email-error dialog, and they differ only in the title string. A
                    // ValidationException shows nothing here.
                    boolean isServerError = it instanceof ServerException;
                    if (isServerError) {
                        Resources resources = fragment.getResources();
                        String string = fragment.getResources().getString(R.string.mobile_already_registered_title);
                        String string1 = fragment.getResources().getString(R.string.mobile_update_error_email_subject);
                        Resources resources1 = fragment.getResources();
                        Object[] os = new Object[3];
                        UserInfo userInfo = fragment.getViewModel().userInfo;
                        // The format arguments are the user's guid (null when no user info is
                        // loaded), then the stored mobile number, then the current value of
                        // mobileNumberSource.
                        os[0] = userInfo != null ? userInfo.guid : nullString;
                        os[1] = fragment.getViewModel().mobileNumber;
                        os[2] = fragment.getViewModel().mobileNumberSource.getValue();
                        String string2 = resources1.getString(R.string.mobile_update_error_email_body, os);
                        String localizedMessage = ((ServerException) it).getLocalizedMessage();
                        Bundle bundle = HdbDialogFragment.buildEmailErrorBundle(resources, string, string1, string2, localizedMessage);
                        // Both error branches navigate to the same dialog destination with the
                        // bundle they built.
                        NavigationUtils.findNavController(fragment).navigate(R.id.dest_dialog, bundle);
                    } else if (!(it instanceof ValidationException)) {
                        Resources resources = fragment.getResources();
                        String string = fragment.getResources().getString(R.string.mobile_update_error_title);
                        String string1 = fragment.getResources().getString(R.string.mobile_update_error_email_subject);
                        Resources resources1 = fragment.getResources();
                        Object[] os = new Object[3];
                        UserInfo userInfo = fragment.getViewModel().userInfo;
                        os[0] = userInfo != null ? userInfo.guid : nullString;
                        os[1] = fragment.getViewModel().mobileNumber;
                        os[2] = fragment.getViewModel().mobileNumberSource.getValue();
                        String string2 = resources1.getString(R.string.mobile_update_error_email_body, os);
                        String localizedMessage = it.getLocalizedMessage();
                        Bundle bundle = HdbDialogFragment.buildEmailErrorBundle(resources, string, string1, string2, localizedMessage);
                        NavigationUtils.findNavController(fragment).navigate(R.id.dest_dialog, bundle);
                    }
                }
                return;
            }
            case 2: {
                final Boolean it = (Boolean) o;
                UpdateMobileNumberBinding binding = fragment.binding;
                // A null value throws NullPointerException on unboxing.
                binding.submitButton.setEnabled(it.booleanValue());
                return;
            }
            default: {
                final Boolean it = (Boolean) o;
                UpdateMobileNumberBinding binding = fragment.binding;
                // TRUE keeps 0 (View.VISIBLE), FALSE gives 8 (View.GONE), and null throws
                // NoWhenBranchMatchedException.
                if (!Intrinsics.areEqual(it, Boolean.TRUE)) {
                    if (!Intrinsics.areEqual(it, Boolean.FALSE)) throw new NoWhenBranchMatchedException();
                    visibility = 8;
                }
                binding.progressBar.setVisibility(visibility);
            }
        }
    }
}

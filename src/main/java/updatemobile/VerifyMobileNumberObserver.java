/*
 * Applies verify-mobile state to the fragment's views; one class covers five roles, chosen by the
 * kind passed at construction. Booleans enable the primary button or show the progress bar, and a
 * DONE step pops a success snackbar. Errors either go to the connection handler, open an error
 * dialog, or mark the number field with the invalid-OTP text.
 */
package updatemobile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.UpdateMobileBaseBinding;

import app.error.AppException;
import app.error.ConnectionError;
import app.error.ValidationException;

import com.google.android.material.snackbar.Snackbar;

import extensions.AuthFieldExtensionsKt;
import extensions.FragmentExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import model.PhoneVerificationStep;

import navigation.NavigationUtils;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.VerifyMobileNumberFragment;

/** Observer shared by the verify-mobile screen; {@code kind} selects which value is handled. */
public final class VerifyMobileNumberObserver implements Observer {

    /**
     * 0 takes the primary button's enabled flag, 1 a PhoneVerificationStep, 2 the progress flag, 3
     * an AppException to report, and any other kind an AppException shown as an invalid OTP.
     */
    public final int kind;
    public final VerifyMobileNumberFragment fragment;
    public VerifyMobileNumberObserver(VerifyMobileNumberFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        VerifyMobileNumberFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final Boolean it = (Boolean) o;
                // A null value throws NullPointerException on unboxing.
                fragment.binding.includedButtons.primaryButton.setEnabled(it.booleanValue());
                return;
            }
            case 1: {
                final PhoneVerificationStep it = (PhoneVerificationStep) o;
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                // This branch ignores every step other than DONE.
                if (it == PhoneVerificationStep.DONE) {
                    View view = fragment.getView();
                    // Without a view there is nothing to anchor the snackbar to, so nothing is
                    // shown.
                    if (view != null) {
                        Snackbar snackbar = Snackbar.make(view, R.string.update_mobile_success, Snackbar.LENGTH_SHORT);
                        Context context = fragment.getContext();
                        // When there is no context, the snackbar is still shown, just unstyled.
                        if (context != null) AuthFieldExtensionsKt.applySnackbarStyle(snackbar, context);
                        snackbar.show();
                    }
                }
                return;
            }
            case 2: {
                final Boolean it = (Boolean) o;
                UpdateMobileBaseBinding binding = fragment.binding;
                // TRUE keeps visibility 0 (View.VISIBLE), FALSE sets 8 (View.GONE), and null
                // throws NoWhenBranchMatchedException.
                boolean isTrue = Intrinsics.areEqual(it, Boolean.TRUE);
                int visibility = 0;
                if (!isTrue) {
                    if (!Intrinsics.areEqual(it, Boolean.FALSE)) throw new NoWhenBranchMatchedException();
                    visibility = 8;
                }
                binding.progressBar.setVisibility(visibility);
                return;
            }
            case 3: {
                final AppException it = (AppException) o;
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                if (it instanceof ConnectionError) {
                    FragmentExtensionsKt.handleConnectionError(fragment);
                } else if (!(it instanceof ValidationException)) {
                    Bundle bundle = HdbDialogFragment.buildErrorBundle(fragment.getResources(), it);
                    NavigationUtils.findNavController(fragment).navigate(R.id.dest_dialog, bundle);
                }
                return;
            }
            default: {
                final AppException it = (AppException) o;
                UpdateMobileBaseBinding binding = fragment.binding;
                // The incoming exception's details are not used; any error on this kind shows the
                // same invalid-OTP message.
                String string = fragment.getString(R.string.field_otp_invalid);
                binding.numberInputLayout.setError(string);
            }
        }
    }
}

/*
 * Routes clicks on the verify-mobile screen. Kind 0 launches the new-number check, and any kind
 * other than 0 or 1 launches the mobile-code send; both run as coroutines in the view model's
 * scope. Kind 1 only posts UPDATE_NUMBER to the view model's errorMessageInput.
 */
package updatemobile;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import model.PhoneVerificationStep;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.VerifyMobileNumberFragment;

/** Click listener shared by the verify-mobile screen's buttons; {@code kind} selects the action. */
public final class VerifyMobileClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so one listener always runs the same action.
     */
    public final int kind;
    public final VerifyMobileNumberFragment fragment;
    public VerifyMobileClickListener(VerifyMobileNumberFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        VerifyMobileNumberFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                UpdateMobileViewModel model = fragment.getViewModel();
                // getClass() throws NullPointerException when getViewModel() returns null, so a
                // missing model fails before any job is launched.
                model.getClass();
                // The job is launched in the view model's scope, so the click handler returns at
                // once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> CheckNewNumberJobKt.checkNewNumberJob(model, continuation));
                break;
            }
            case 1: {
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                // This only sets a value; no coroutine is started for this kind.
                fragment.getViewModel().errorMessageInput.setValue(PhoneVerificationStep.UPDATE_NUMBER);
                break;
            }
            default: {
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                UpdateMobileViewModel model = fragment.getViewModel();
                model.getClass();
                // Each click launches a separate coroutine. viewModelScope ties the job to the
                // view model's lifetime rather than the fragment's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SendMobileCodeJobKt.sendMobileCodeJob(model, continuation));
            }
        }
    }
}

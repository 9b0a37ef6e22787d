package updatemobile;

import android.view.View;

import builders.CoroutineBuildersKt;

import model.PhoneVerificationStep;

import scopes.ResultFactory;

import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.VerifyMobileNumberFragment;

/** Click listener shared by the verify-mobile screen's buttons; {@code kind} selects the action. */
public final class VerifyMobileClickListener implements View.OnClickListener {

    public final int kind;
    public final VerifyMobileNumberFragment fragment;
    public VerifyMobileClickListener(VerifyMobileNumberFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 checks the new number, 1 sets the update-number step, and any other kind starts
        // SendMobileCodeJob.
        int kind = this.kind;
        VerifyMobileNumberFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                UpdateMobileViewModel model = fragment.getViewModel();
                // getClass() here only forces a null check on the view model before the job is
                // built.
                model.getClass();
                // The job is launched in the scope ResultFactory gives for this view model, so the
                // click handler returns at once.
                CoroutineBuildersKt.launch(ResultFactory.viewModelScope(model), null, null, new CheckNewNumberJob(model, null), 3);
                break;
            }
            case 1: {
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                // No job is started for this button; it only sets errorMessageInput to
                // UPDATE_NUMBER.
                fragment.getViewModel().errorMessageInput.setValue(PhoneVerificationStep.UPDATE_NUMBER);
                break;
            }
            default: {
                int initialState = VerifyMobileNumberFragment.INITIAL_STATE;
                UpdateMobileViewModel model = fragment.getViewModel();
                model.getClass();
                CoroutineBuildersKt.launch(ResultFactory.viewModelScope(model), null, null, new SendMobileCodeJob(model, null), 3);
            }
        }
    }
}

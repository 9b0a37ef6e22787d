/*
 * One observer class serves several SignUpViewModel sources, and the type given at construction
 * picks which view-model method runs.
 */
package app.auth.tasks;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

public final class SignUpObserver implements Observer {
    public final int type;
    public final SignUpViewModel viewModel;

    public SignUpObserver(SignUpViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        // Types 0 to 3 call updateSubmitEnabled and type 5 calls updatePasswordConfirm, without
        // reading o. Type 4 is not listed, so it falls through to default, which checks the typed
        // code instead.
        switch (this.type) {
            case 0:
                this.viewModel.updateSubmitEnabled();
                return;

            case 1:
                this.viewModel.updateSubmitEnabled();
                return;

            case 2:
                this.viewModel.updateSubmitEnabled();
                return;

            case 3:
                this.viewModel.updateSubmitEnabled();
                return;

            case 5:
                this.viewModel.updatePasswordConfirm();
                return;

            // Any other type reads the typed code's current value and ignores o; empty or null
            // gives false.
            default:
                String value = (String) this.viewModel.inputText.getValue();
                this.viewModel.passcodeValidation.setValue(!(value == null || value.length() == 0));
                return;
        }
    }
}

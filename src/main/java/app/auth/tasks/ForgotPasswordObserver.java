/*
 * One observer class serves several ForgotPasswordViewModel sources, and the type given at
 * construction picks the reaction.
 */
package app.auth.tasks;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel;

public final class ForgotPasswordObserver implements Observer {
    public final int type;
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordObserver(ForgotPasswordViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        // Type 0 reads o as a String and enables the country-code submit only when it is non-null
        // and non-empty. Types 1, 2 and any other type call updateButtonState and ignore o.
        switch (this.type) {
            case 0:
                String str = (String) o;
                this.viewModel.countryCodeSubmitEnabled.setValue(!(str == null || str.length() == 0));
                return;

            case 1:
                this.viewModel.updateButtonState();
                return;

            case 2:
                this.viewModel.updateButtonState();
                return;

            default:
                this.viewModel.updateButtonState();
                return;
        }
    }
}

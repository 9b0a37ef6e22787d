package app.auth.tasks;

import androidx.lifecycle.Observer;

import app.auth.model.SignInResult;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;

public final class SignInObserver implements Observer {
    public final int type;
    public final SignInViewModel viewModel;

    public SignInObserver(SignInViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        // Type 2 watches loginSuccess; every other type runs updateLoginEnabled.
        switch (this.type) {
            case 0:
                this.viewModel.updateLoginEnabled();
                return;

            case 2:
                // A signed-in user is loaded next. An account that still has to confirm its
                // sign-up is not.
                if (o == SignInResult.SIGNED_IN) {
                    this.viewModel.loadUser();
                }
                return;

            default:
                this.viewModel.updateLoginEnabled();
                return;
        }
    }
}

package app.auth.tasks;

import androidx.lifecycle.Observer;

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
        // Every type, listed or not, runs updateLoginEnabled, so the tag does not change the
        // behavior.
        switch (this.type) {
            case 0:
                this.viewModel.updateLoginEnabled();
                return;

            default:
                this.viewModel.updateLoginEnabled();
                return;
        }
    }
}

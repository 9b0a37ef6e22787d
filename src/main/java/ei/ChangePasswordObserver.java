package ei;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.main.profile.changePassword.ChangePasswordViewModel;

/**
 * Recomputes whether the change-password form can be submitted when one of its three inputs
 * (kind 0 current, 1 new, 2 confirmation) changes.
 */
public final class ChangePasswordObserver implements Observer {
    public final ChangePasswordViewModel viewModel;
    public final int kind;

    public ChangePasswordObserver(ChangePasswordViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.viewModel.updateSubmitEnabled();
    }
}

/*
 * Recomputes whether deletion is allowed whenever a watched view model value changes. Both kinds
 * cast the value to Boolean and then only call updateCanDelete, so the kind just tells the two
 * observers apart.
 */
package app.deleteaccount;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountViewModel;

public final class DeleteAccountViewModelObserver implements Observer {
    public final int kind;
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountViewModelObserver(DeleteAccountViewModel deleteAccountViewModel, int kind) {
        this.kind = kind;
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int currentKind = this.kind;
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;

        // The value is not passed on; updateCanDelete has to read the current state itself.
        switch (currentKind) {
            case 0:
                Boolean isAnyAccountRegistered = (Boolean) obj;
                deleteAccountViewModel.updateCanDelete();
                break;
            default:
                Boolean confirmed = (Boolean) obj;
                deleteAccountViewModel.updateCanDelete();
                break;
        }
    }
}

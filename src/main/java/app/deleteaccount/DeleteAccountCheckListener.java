/*
 * Copies a checkbox's checked state into one of two flags on the delete-account view model. The
 * kind given at construction picks the flag, so one class serves both checkboxes.
 */
package app.deleteaccount;

import android.widget.CompoundButton;

import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountFragment;

public final class DeleteAccountCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final DeleteAccountFragment fragment;

    public DeleteAccountCheckListener(DeleteAccountFragment deleteAccountFragment, int kind) {
        this.kind = kind;
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int currentKind = this.kind;
        DeleteAccountFragment deleteAccountFragment = this.fragment;

        // Only kind 0 writes confirmed; every other value, such as 1 or 5, falls to the default
        // branch and writes acknowledged.
        switch (currentKind) {
            case 0: {
                int marker = DeleteAccountFragment.initMarker;
                deleteAccountFragment.getViewModel().confirmed.setValue(isChecked);
                break;
            }
            default: {
                int marker = DeleteAccountFragment.initMarker;
                deleteAccountFragment.getViewModel().acknowledged.setValue(isChecked);
                break;
            }
        }
    }
}

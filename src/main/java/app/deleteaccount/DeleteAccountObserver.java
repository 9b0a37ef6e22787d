/*
 * Applies three kinds of delete-account state to the fragment's views, the kind chosen at
 * construction. Kind 0 watches the vehicle list and sets isBusy to false when one has an active
 * session. Kind 1 drives the delete button's enabled state. Any other kind switches the terms
 * section between an active form and a greyed, locked form with a warning.
 */
package app.deleteaccount;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import app.databinding.TermsBaseBinding;

import java.util.List;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Vehicle;
import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountFragment;

public final class DeleteAccountObserver implements Observer {

    public final int kind;
    public final DeleteAccountFragment fragment;

    public DeleteAccountObserver(DeleteAccountFragment deleteAccountFragment, int kind) {
        this.kind = kind;
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int currentKind = this.kind;
        DeleteAccountFragment deleteAccountFragment = this.fragment;
        switch (currentKind) {
            case 0:
                // Kind 0 receives a vehicle list. The first vehicle with an active session sets
                // isBusy to false and stops the scan; with none, nothing changes. There is no
                // list before the vehicles are first loaded.
                List list = (List) obj;
                if (list == null) {
                    return;
                }
                // With two vehicles where only the second has an active session, isBusy is set
                // once, on the second, and the loop ends.
                for (Vehicle vehicle : (List<Vehicle>) list) {
                    if (vehicle.activeSessions) {
                        deleteAccountFragment.getViewModel().isBusy.setValue(Boolean.FALSE);
                        break;
                    }
                }
                return;
            case 1:
                // The button is enabled exactly when the flag is true; a null flag throws while
                // unboxing.
                deleteAccountFragment.getBinding().deleteButton.setEnabled(((Boolean) obj).booleanValue());
                return;
            default:
                Boolean bool = (Boolean) obj;
                int marker = DeleteAccountFragment.initMarker;
                // Unboxing here means a null value throws before any view changes.
                boolean booleanValue = bool.booleanValue();
                TermsBaseBinding termsBaseBinding = deleteAccountFragment.getBinding();
                // True hides the warning and gives the title, both conditions and both checkboxes
                // their normal, usable look.
                if (booleanValue) {
                    termsBaseBinding.warningMessage.contentLayout.setVisibility(8);
                    termsBaseBinding.titleText.setTextAppearance(R.style.Text_Regular_Body2_Ink);
                    termsBaseBinding.itemCheckBox1.setEnabled(true);
                    termsBaseBinding.condition1Text.setTextAppearance(R.style.Text_Regular_Body2_Ink);
                    termsBaseBinding.itemCheckBox2.setEnabled(true);
                    termsBaseBinding.condition2Text.setTextAppearance(R.style.Text_Regular_Body2_Ink);
                    return;
                }
                // False first fills the warning with its background, message and icon and only
                // then shows it, and greys the texts and disables both checkboxes so neither
                // condition can be ticked.
                termsBaseBinding.warningMessage.contentLayout.setBackground(AppCompatResources.getDrawable(deleteAccountFragment.requireContext(), R.drawable.background_pale_blue_rounded));
                termsBaseBinding.warningMessage.titleText.setText(deleteAccountFragment.getString(R.string.delete_alert_msg));
                termsBaseBinding.warningMessage.iconView.setImageDrawable(AppCompatResources.getDrawable(deleteAccountFragment.requireContext(), R.drawable.ic_baseline_info_24));
                termsBaseBinding.warningMessage.contentLayout.setVisibility(0);
                termsBaseBinding.titleText.setTextAppearance(R.style.Text_Regular_Body2_JustGray);
                termsBaseBinding.itemCheckBox1.setEnabled(false);
                termsBaseBinding.condition1Text.setTextAppearance(R.style.Text_Regular_Body2_JustGray);
                termsBaseBinding.itemCheckBox2.setEnabled(false);
                termsBaseBinding.condition2Text.setTextAppearance(R.style.Text_Regular_Body2_JustGray);
                return;
        }
    }
}

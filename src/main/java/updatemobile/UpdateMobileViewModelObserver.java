/*
 * Recomputes a validity flag on the view model each time a watched string changes; kind 0 drives
 * otpCodeValid, and any other kind drives mobileNumberValid.
 */
package updatemobile;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;

/** Observer that recomputes the view model's validity flags; {@code kind} selects which one. */
public final class UpdateMobileViewModelObserver implements Observer {

    public final int kind;
    public final UpdateMobileViewModel model;

    public UpdateMobileViewModelObserver(UpdateMobileViewModel model, int kind) {
        this.kind = kind; this.model = model;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        boolean fallback = false;
        UpdateMobileViewModel model = this.model;
        switch (kind) {
            case 0: {
                final String it = (String) o;
                // True only for a non-null, non-empty code: "" gives false and "123456" gives
                // true.
                model.otpCodeValid.setValue(!(it == null || it.length() == 0 ? true : fallback));
                return;
            }
            default: {
                final String it = (String) o;
                // A null input short-circuits before equals and gives false. Entering the same
                // number as model.mobileNumber also gives false, since only a different, non-empty
                // number counts.
                model.mobileNumberValid.setValue((it != null && it.length() != 0 ? 0 : 1) == 0 && !it.equals(model.mobileNumber) ? true : fallback);
            }
        }
    }
}

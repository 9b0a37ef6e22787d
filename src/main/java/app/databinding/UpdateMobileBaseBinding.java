/*
 * Base binding for an update-mobile-number layout that keeps a title, a number input and its
 * layout, an included two-button binding, a progress bar and a message view as final fields, with
 * a nullable view model that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;

public abstract class UpdateMobileBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText numberInput;
    /**
     * A nested binding for an included layout rather than a plain view.
     */
    @NonNull
    public final DualButtonBinding includedButtons;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout numberInputLayout;
    @NonNull
    public final TextView messageText;
    public static final int DEFAULT_STATE = 0;
    @Nullable
    public UpdateMobileViewModel viewModel;

    public UpdateMobileBaseBinding(Object component, View root,
                                      TextView title, TextInputEditText input, DualButtonBinding buttons,
                                      ProgressBar bar, TextInputLayout inputLayout, TextView message) {
        // Reserves three locally observed field slots in ViewDataBinding.
        super(component, root, 3);
        this.titleText = title;
        this.numberInput = input;
        this.includedButtons = buttons;
        this.progressBar = bar;
        this.numberInputLayout = inputLayout;
        this.messageText = message;
    }

}

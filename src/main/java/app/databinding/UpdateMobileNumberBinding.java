/*
 * Gives the form a direct handle on its submit button. The constructor passes every view to
 * UpdateMobileBaseBinding unchanged, then reads the primary button from the included
 * DualButtonBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The new-number form (FragmentUpdateMobileNumberBinding): the update-mobile layout, whose submit
 * button is the included pair's primary one.
 */
public abstract class UpdateMobileNumberBinding extends UpdateMobileBaseBinding {

    @NonNull
    public final MaterialButton submitButton;

    public UpdateMobileNumberBinding(Object component, View root,
                                      TextView title, TextInputEditText input, DualButtonBinding buttons,
                                      ProgressBar bar, TextInputLayout inputLayout, TextView message) {
        super(component, root, title, input, buttons, bar, inputLayout, message);
        // buttons must not be null here, or this line throws. submitButton is the same object as
        // buttons.primaryButton, so either name acts on one view.
        this.submitButton = buttons.primaryButton;
    }
}

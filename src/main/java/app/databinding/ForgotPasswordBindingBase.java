/*
 * Holds the forgot-password form's views and view model for a data binding subclass. The three
 * text inputs, their layouts and a toolbar binding are set once in the constructor, while the view
 * model field starts null.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel;

public abstract class ForgotPasswordBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText emailEdit;
    public final TextInputEditText newPasswordEdit;
    public final TextInputEditText confirmPasswordEdit;
    public final TextInputLayout emailLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final DualButtonBinding toolbarBinding;

    /**
     * Mutable and null until assigned, so code that uses it must check for null first.
     */
    public ForgotPasswordViewModel viewModel;

    public ForgotPasswordBindingBase(
            Object dataBindingComponent,
            View rootView,
            TextInputEditText emailEdit,
            TextInputEditText newPasswordEdit,
            TextInputEditText confirmPasswordEdit,
            DualButtonBinding toolbarBinding,
            TextInputLayout emailLayout,
            TextInputLayout newPasswordLayout,
            TextInputLayout confirmPasswordLayout
    ) {
        // Reserves four observable field slots in the base class, so registration indexes must
        // stay within 0 to 3.
        super(dataBindingComponent, rootView, 4);

        this.emailEdit = emailEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.toolbarBinding = toolbarBinding;
        this.emailLayout = emailLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }

}

/*
 * Holds the change-password form's views and its view model for a data binding subclass. The views
 * are three text inputs, their layouts and a toolbar binding, all fixed at construction. The view
 * model field stays null until something assigns it.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.main.profile.changePassword.ChangePasswordViewModel;

public abstract class ChangePasswordBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText emailEdit;
    public final TextInputEditText oldPasswordEdit;
    public final TextInputEditText newPasswordEdit;
    public final TextInputLayout emailLayout;
    public final TextInputLayout oldPasswordLayout;
    public final TextInputLayout newPasswordLayout;
    public final DualButtonBinding toolbarBinding;

    /**
     * Not final, so it can be replaced after construction, and any code that reads it must handle
     * null.
     */
    public ChangePasswordViewModel viewModel;

    public ChangePasswordBindingBase(
            Object mutableLiveData,
            View rootView,
            TextInputEditText emailEdit,
            TextInputEditText oldPasswordEdit,
            TextInputEditText newPasswordEdit,
            DualButtonBinding toolbarBinding,
            TextInputLayout emailLayout,
            TextInputLayout oldPasswordLayout,
            TextInputLayout newPasswordLayout) {
        // The 4 sizes the base class's table of observable field slots, so subclass registration
        // indexes must lie in 0 to 3.
        super(mutableLiveData, rootView, 4);
        this.emailEdit = emailEdit;
        this.oldPasswordEdit = oldPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.toolbarBinding = toolbarBinding;
        this.emailLayout = emailLayout;
        this.oldPasswordLayout = oldPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
    }
}

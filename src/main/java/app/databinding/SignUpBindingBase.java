/*
 * Holds the sign-up form's five text inputs, their five layouts and the view model for a data
 * binding subclass. The views are final and set once. The view model field is mutable;
 * SignUpBinding2.setViewModel() assigns it and also marks the inputs for a rebind.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

public abstract class SignUpBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText nameEdit;
    public final TextInputEditText emailEdit;
    public final TextInputEditText mobileEdit;
    public final TextInputEditText passwordEdit;
    public final TextInputEditText passwordConfirmEdit;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout passwordConfirmLayout;

    /**
     * Null until assigned. SignUpBinding2 checks it in every listener and reads it once per pass.
     */
    public SignUpViewModel viewModel;

    public SignUpBindingBase(
            Object dataBindingComponent,
            View rootView,
            TextInputEditText nameEdit,
            TextInputEditText emailEdit,
            TextInputEditText mobileEdit,
            TextInputEditText passwordEdit,
            TextInputEditText passwordConfirmEdit,
            TextInputLayout nameLayout,
            TextInputLayout emailLayout,
            TextInputLayout mobileLayout,
            TextInputLayout passwordLayout,
            TextInputLayout passwordConfirmLayout
    ) {
        // The 4 matches field indexes 0 to 3, which SignUpBinding2 uses in both
        // updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, rootView, 4);

        // Stored in parameter order. SignUpBinding2 supplies these from mixed slots, for example
        // nameEdit from slot 2 and mobileEdit from slot 1.
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.mobileEdit = mobileEdit;
        this.passwordEdit = passwordEdit;
        this.passwordConfirmEdit = passwordConfirmEdit;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.mobileLayout = mobileLayout;
        this.passwordLayout = passwordLayout;
        this.passwordConfirmLayout = passwordConfirmLayout;
    }
}

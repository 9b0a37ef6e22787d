package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel;

/**
 * Holds the submit button, the username views, and the view model that ForgotPasswordBindingImpl
 * reads.
 */
public abstract class AbstractForgotPasswordBinding extends androidx.databinding.ViewDataBinding {


    public final MaterialButton submitButton;

    public final TextInputEditText usernameInput;

    public final TextInputLayout usernameLayout;

    /**
     * Not final. executeBindings() copies it into a local once per pass. When it is null the button stays
     * disabled and the text is set to null.
     */
    public ForgotPasswordViewModel viewModel;

    public AbstractForgotPasswordBinding(Object _bindingComponent, View _root, MaterialButton submitButton,
        TextInputEditText usernameInput, TextInputLayout usernameLayout) {
        // The 2 equals the number of local field ids, 0 and 1, that ForgotPasswordBindingImpl.j()
        // distinguishes.
        super(_bindingComponent, _root, 2);
            this.submitButton = submitButton;

            this.usernameInput = usernameInput;

            this.usernameLayout = usernameLayout;
    }
}

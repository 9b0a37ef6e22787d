package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

/**
 * Passes 2 up. viewModel is a public field with no setter in this class. The views, including the
 * inputPanel child binding, are stored as given.
 */
abstract public class SignUpBinding extends androidx.databinding.m_2 {

    // views
    public final TextView errorView;
    public final TextInputEditText inputEditText;
    public final DualButtonBinding inputPanel;
    public final TextInputLayout inputLayout;
    // variables
    public SignUpViewModel viewModel;

    public SignUpBinding(final Object bindingComponent, final View root, final TextView errorView, final TextInputEditText inputEditText, final DualButtonBinding inputPanel, final TextInputLayout inputLayout) {
        super(root, 2, bindingComponent);
        this.errorView = errorView;
        this.inputEditText = inputEditText;
        this.inputPanel = inputPanel;
        this.inputLayout = inputLayout;
    }
}

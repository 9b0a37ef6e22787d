/*
 * Base binding for a sign-up input screen holding an error TextView, a TextInputEditText, a
 * TextInputLayout, a DualButtonBinding child panel and a public SignUpViewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

import androidx.databinding.DataBindingUtil;

/**
 * Passes 3 up. viewModel is a public field with no setter in this class. The views, including the
 * inputPanel child binding, are stored as given.
 */
abstract public class SignUpBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView errorView;
    public final TextInputEditText inputEditText;
    public final DualButtonBinding inputPanel;
    public final TextInputLayout inputLayout;
    // variables
    public SignUpViewModel viewModel;

    public SignUpBinding(final Object bindingComponent, final View root, final TextView errorView, final TextInputEditText inputEditText, final DualButtonBinding inputPanel, final TextInputLayout inputLayout) {
        super(bindingComponent, root, 3);
        this.errorView = errorView;
        this.inputEditText = inputEditText;
        this.inputPanel = inputPanel;
        this.inputLayout = inputLayout;
    }

    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_verify_account through DataBindingUtil; the binding generated for that
        // layout must extend SignUpBinding, or the return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_account, root, attachToRoot);
    }
}

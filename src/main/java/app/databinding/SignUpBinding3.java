/*
 * Base for a sign-up screen binding with a submit button, an included binding typed
 * SignUpBindingBase and a nullable SignUpViewModel; it reports one local field to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

public abstract class SignUpBinding3 extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final SignUpBindingBase buttonsInclude;
    @NonNull
    public final MaterialButton submitButton;
    @Nullable
    public SignUpViewModel viewModel;
    public SignUpBinding3(Object _bindingComponent, View _root,MaterialButton submitButton,SignUpBindingBase buttonsInclude) {
        super(_bindingComponent, _root, 1);
        this.submitButton =submitButton;
        this.buttonsInclude =buttonsInclude;
    }
}

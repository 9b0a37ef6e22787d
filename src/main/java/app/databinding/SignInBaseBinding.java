/*
 * Base for the sign-in screen binding: holds the two included bindings and a nullable
 * SignInViewModel, and reports two local fields, one per include.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;

public abstract class SignInBaseBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final DualButtonBinding buttonsInclude;
    @NonNull
    public final SignInBaseBinding2 signInInclude;
    @Nullable
    public SignInViewModel viewModel;
    public SignInBaseBinding(Object _bindingComponent, View _root,SignInBaseBinding2 signInInclude,DualButtonBinding buttonsInclude) {
        super(_bindingComponent, _root, 2);
        this.signInInclude =signInInclude;
        this.buttonsInclude =buttonsInclude;
    }

    /**
     * DataBindingUtil returns the binding class mapped to fragment_sign_in_user; the return type
     * is inferred, so that class must be a SignInBaseBinding.
     */
    public static SignInBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_user, root, attachToRoot);
    }
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;

/**
 * Two observed fields, one per include. viewModel is a plain nullable field, so assigning it does
 * not request a rebind.
 */
public abstract class SignInBaseBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final LayoutTwoButtonsVerticalBinding buttonsInclude;
    @NonNull
    public final SignInBaseBinding2 signInInclude;
    @Nullable
    public SignInViewModel viewModel;
    public SignInBaseBinding(Object _bindingComponent, View _root,SignInBaseBinding2 signInInclude,LayoutTwoButtonsVerticalBinding buttonsInclude) {
        super(_root, 2, _bindingComponent);
        this.signInInclude =signInInclude;
        this.buttonsInclude =buttonsInclude;
    }
}

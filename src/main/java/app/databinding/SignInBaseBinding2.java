/*
 * Declares the sign-in form's two text inputs, their surrounding layouts, and the view model field
 * that subclasses read while binding.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;

public abstract class SignInBaseBinding2 extends ViewDataBinding {

  public final TextInputEditText passwordInput;

  public final TextInputEditText usernameInput;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout usernameLayout;

  /**
   * Not final: the sign-in subclass assigns it in setViewModel, and it stays null until then.
   */
  public SignInViewModel viewModel;

  public SignInBaseBinding2(Object _bindingComponent, View _root,
      TextInputEditText passwordInput, TextInputEditText usernameInput,
      TextInputLayout passwordLayout, TextInputLayout usernameLayout) {
    // Reserves two observable slots, which the sign-in subclass uses for the username and password
    // LiveData.
    super(_bindingComponent, _root, 2);
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.passwordLayout = passwordLayout;
    this.usernameLayout = usernameLayout;
  }
}

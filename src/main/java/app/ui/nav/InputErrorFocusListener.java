/*
 * Shows the hint and an error message under the field while it has focus, and clears both when
 * focus leaves. The error icon is removed on every change of focus, so only the error text
 * appears.
 */
package app.ui.nav;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputErrorFocusListener
  implements View.OnFocusChangeListener
{
  public final TextInputLayout layout;
  public final EditText editText;
  public final String hint;
  public final String errorMsg;
  
  public InputErrorFocusListener(TextInputEditText paramEditText, TextInputLayout paramTextInputLayout, String paramString1, String paramString2)
  {
    this.layout = paramTextInputLayout;
    this.editText = paramEditText;
    this.hint = paramString1;
    this.errorMsg = paramString2;
  }
  
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    // This runs before either branch so that the icon stays hidden both when the error is set and
    // when it is cleared.
    this.layout.setErrorIconDrawable(null);
    if (paramBoolean)
    {
      this.editText.setHint(this.hint);
      this.layout.setError(this.errorMsg);
    }
    else
    {
      this.editText.setHint("");
      // Setting a null error removes the message from the layout.
      this.layout.setError(null);
    }
  }
}

/*
 * Shows the hint only while the field has focus, clearing it whenever focus leaves.
 */
package app.ui.nav;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

public final class HintOnFocusListener
  implements View.OnFocusChangeListener
{
  public final EditText editText;
  public final String hint;
  
  public HintOnFocusListener(TextInputEditText paramEditText, String paramString)
  {
    this.editText = paramEditText;
    this.hint = paramString;
  }
  
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    String shownHint;
    if (paramBoolean) {
      shownHint = this.hint;
    } else {
      // An empty string rather than null clears the hint, leaving the field blank when it is not
      // focused.
      shownHint = "";
    }
    this.editText.setHint(shownHint);
  }
}

/*
 * Holds a terms layout's title, two checkbox and condition-text pairs, a delete button and an
 * included warning-message binding. It reserves one observable slot, which the subclass uses for
 * that included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TermsBaseBinding extends ViewDataBinding {

  public final MaterialButton deleteButton;

  public final CheckBox itemCheckBox1;

  public final CheckBox itemCheckBox2;

  public final MaterialTextView condition1Text;

  public final MaterialTextView condition2Text;

  public final MaterialTextView titleText;

  /**
   * A binding of an included layout, not a view; the subclass passes invalidation, pending checks
   * and lifecycle calls on to it.
   */
  public final WarningMessageBaseBinding warningMessage;

  public TermsBaseBinding(Object _bindingComponent, View _root,
      MaterialButton deleteButton, CheckBox itemCheckBox1, CheckBox itemCheckBox2,
      WarningMessageBaseBinding warningMessage, MaterialTextView condition1Text,
      MaterialTextView condition2Text, MaterialTextView titleText) {
    super(_bindingComponent, _root, 1);
    this.deleteButton = deleteButton;
    this.itemCheckBox1 = itemCheckBox1;
    this.itemCheckBox2 = itemCheckBox2;
    this.warningMessage = warningMessage;
    this.condition1Text = condition1Text;
    this.condition2Text = condition2Text;
    this.titleText = titleText;
  }
}

/*
 * Holds a warning message's icon, title, content layout and action button for subclasses, with no
 * observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class WarningMessageBaseBinding extends ViewDataBinding {

  public final MaterialButton actionButton;

  public final LinearLayout contentLayout;

  public final ImageView iconView;

  public final TextView titleText;

  /**
   * Unlike the other base bindings, this one takes the binding component last; the base call still
   * receives it first.
   */
  public WarningMessageBaseBinding(View _root, ImageView iconView,
      LinearLayout contentLayout, TextView titleText, MaterialButton actionButton,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
  }
}

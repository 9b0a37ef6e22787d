/*
 * Holds a list item's container layout and a trailing view for subclasses. Three constructors
 * accept the trailing view as an ImageView, a RelativeLayout or a TextView, and each one passes
 * zero observable slots to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {

  public final LinearLayout containerLayout;

  /**
   * Typed as View so that any of the three constructor overloads can fill it; callers must cast it
   * to reach widget-specific methods.
   */
  public final View trailingView;

  public ListItemBaseBinding(Object _bindingComponent, View _root,
      ImageView trailingView, LinearLayout containerLayout) {
    super(_bindingComponent, _root, 0);
    this.trailingView = trailingView;
    this.containerLayout = containerLayout;
  }

  public ListItemBaseBinding(Object _bindingComponent, View _root,
      LinearLayout containerLayout, RelativeLayout trailingView) {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.trailingView = trailingView;
  }

  public ListItemBaseBinding(Object _bindingComponent, View _root,
      TextView trailingView, LinearLayout containerLayout) {
    super(_bindingComponent, _root, 0);
    this.trailingView = trailingView;
    this.containerLayout = containerLayout;
  }
}

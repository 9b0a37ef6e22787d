/*
 * Base binding for layouts with three MaterialButtons and three TextViews, stored as the subclass
 * passes them, plus five public variable fields. It passes 0 local fields up, so it observes no
 * child bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

abstract public class BaseButtonsBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView footerView;
    // variables
    public String labelText;
    public String hintText;
    public String bodyText;
    public String titleText;
    public Boolean enabledFlag;

    public BaseButtonsBinding(final Object bindingComponent, final View root, final MaterialButton firstButton, final MaterialButton secondButton, final MaterialButton thirdButton, final TextView titleView, final TextView bodyView, final TextView footerView) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    /**
     * Each concrete binding implements this; the argument is a boxed Boolean, so null can arrive.
     */
    public abstract void setActive(Boolean enabledFlag);
}

/*
 * Base binding for alert layouts that keeps one content LinearLayout and passes 0 local fields up;
 * its constructor takes the view before the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

abstract public class BaseAlertBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout contentLayout;

    public BaseAlertBinding(final View view, final LinearLayout contentLayout, final Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.contentLayout = contentLayout;
    }
}

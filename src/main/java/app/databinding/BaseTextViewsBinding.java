/*
 * Base binding for layouts with three TextViews (title, detail and value), kept exactly as the
 * subclass passes them; with 0 local fields passed up, it watches no child bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

abstract public class BaseTextViewsBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView titleView;
    public final TextView detailView;
    public final TextView valueView;

    public BaseTextViewsBinding(final Object bindingComponent, final View root, final TextView titleView, final TextView detailView, final TextView valueView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.detailView = detailView;
        this.valueView = valueView;
    }
}

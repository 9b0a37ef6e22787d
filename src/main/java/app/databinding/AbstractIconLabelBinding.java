/*
 * Abstract binding for an icon and label row. The constructor stores two ImageViews, their
 * LinearLayout container and a TextView as final fields, and passes 0 observable local fields to
 * the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractIconLabelBinding extends androidx.databinding.ViewDataBinding {


    public final ImageView imageIcon;

    public final ImageView imageIconRight;

    public final LinearLayout iconContainer;

    public final TextView labelText;

    public AbstractIconLabelBinding(Object _bindingComponent, View _root, ImageView icon, ImageView iconRight,
        LinearLayout container, TextView text) {
        super(_bindingComponent, _root, 0);
            this.imageIcon = icon;

            this.imageIconRight = iconRight;

            this.iconContainer = container;

            this.labelText = text;
    }
}

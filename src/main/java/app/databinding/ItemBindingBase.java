/*
 * Holds the views of a list item layout for a data binding subclass: an icon, two linear layouts
 * and four text views. Every field is final and is set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final LinearLayout footerLayout;
    public final MaterialTextView titleText;
    public final TextView valueText;
    public final MaterialTextView amountText;
    public final MaterialTextView labelText;

    public ItemBindingBase(
            Object dataBindingComponent,
            View rootView,
            ImageView iconView,
            LinearLayout containerLayout,
            LinearLayout footerLayout,
            MaterialTextView titleText,
            TextView valueText,
            MaterialTextView amountText,
            MaterialTextView labelText
    ) {
        // A field count of 0 leaves the base class with no observable field slots for LiveData or
        // observable fields.
        super(dataBindingComponent, rootView, 0);

        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.labelText = labelText;
    }
}

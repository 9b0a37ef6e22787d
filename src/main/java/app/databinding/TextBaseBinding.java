/*
 * Holds a single title text view; no local fields are observed, so subclasses bind nothing beyond
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding { 

    public final TextView titleText;

    public TextBaseBinding(Object _bindingComponent, View _root, TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

}

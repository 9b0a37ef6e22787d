/*
 * Base binding that exposes one TextView, set once by its constructor, and observes no local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextViewBinding extends ViewDataBinding {
    public final TextView textView;

    public SingleTextViewBinding(Object o, View view, TextView textView) {
        super(o, view, 0);
        this.textView = textView;
    }

}

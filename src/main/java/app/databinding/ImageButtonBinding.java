/*
 * Base binding that exposes one ImageButton, set once by its constructor, and observes no local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageButton imageButton;

    public ImageButtonBinding(Object o, View view, ImageButton imageButton) {
        super(o, view, 0);
        this.imageButton = imageButton;
    }

}

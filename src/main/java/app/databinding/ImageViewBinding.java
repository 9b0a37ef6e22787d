/*
 * Base binding that exposes one ImageView, assigned once by the constructor, and registers no
 * observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageViewBinding(Object o, View view, ImageView imageView) {
        super(o, view, 0);
        this.imageView = imageView;
    }

}

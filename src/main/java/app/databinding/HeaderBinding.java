/*
 * Base binding that holds an image button, a LinearLayout container and a text view, each set once
 * in the constructor. It observes no local fields, as the 0 passed to ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public final ImageButton imageButton;
    public final LinearLayout layoutContainer;
    public final TextView textView;

    public HeaderBinding(Object obj, View view, ImageButton imageButton, LinearLayout layoutContainer, TextView textView) {
        super(obj, view, 0);
        this.imageButton = imageButton;
        this.layoutContainer = layoutContainer;
        this.textView = textView;
    }

}

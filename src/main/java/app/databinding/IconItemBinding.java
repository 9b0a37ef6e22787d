/*
 * Holds the icon view and four public values that a subclass reads during its binding pass;
 * nothing is observed, so the local field count passed up is 0.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class IconItemBinding extends androidx.databinding.ViewDataBinding {

    public Drawable icon;
    public String contentDescription;
    public String subtitle;
    public String title;
    public final ImageView iconView;

    public IconItemBinding(Object _bindingComponent, View _root,ImageView iconView) {
        super(_bindingComponent, _root, 0);
        this.iconView =iconView;
    }

}

/*
 * Holds the views of an icon, title and body layout for subclasses: the constructor stores the
 * four view references it is given, unchanged, in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class IconTitleBodyBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageViewIcon;
    public final LinearLayout layoutRoot;
    public final TextView textViewBody;
    public final TextView textViewTitle;


    public IconTitleBodyBaseBinding(Object component, View root, ImageView imageViewIcon, LinearLayout layoutRoot, TextView textViewBody, TextView textViewTitle) {
        // A local field count of 0 means this layout observes nothing, so subclasses have no field
        // ids to register or handle in onFieldChange().
        super(component, root, 0);
        this.imageViewIcon = imageViewIcon;
        this.layoutRoot = layoutRoot;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }
}

/*
 * Base for a list-state layout whose image and message slots hold either plain views or included
 * layout bindings, depending on the constructor used.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ListStateBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final LinearLayout container;
    // an ImageView, or the empty state layout binding
    public final Object imageView;
    // a TextView, or the warning message layout binding
    public final Object textMessage;
    /**
     * In the plain-view form nothing is observed, so the local field count is 0.
     */
    public ListStateBinding(Object _bindingComponent, View _root,ImageView imageView,TextView textMessage,LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.imageView =imageView;
        this.textMessage =textMessage;
        this.container =container;
    }
    /**
     * The include form reports two local fields, one per included binding. A subclass using it
     * must cast imageView and textMessage back to those binding types.
     */
    public ListStateBinding(Object _bindingComponent, View _root,IconTitleBodyBaseBinding imageView,LinearLayout container,LayoutWarningMessageBinding textMessage) {
        super(_bindingComponent, _root, 2);
        this.imageView =imageView;
        this.container =container;
        this.textMessage =textMessage;
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one action button, its container, the scroll root and three IconItemBinding
 * includes named top, middle and bottom. The final fields are set once from the constructor
 * arguments.
 */
public abstract class ScrollActionBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton buttonAction;
    public final IconItemBinding viewTop;
    public final LinearLayout layoutContainer;
    public final IconItemBinding viewMiddle;
    public final IconItemBinding viewBottom;
    public final ScrollView scrollRoot;


    public ScrollActionBinding(Object component, View root, MaterialButton buttonAction, IconItemBinding viewTop, LinearLayout layoutContainer, IconItemBinding viewMiddle, IconItemBinding viewBottom, ScrollView scrollRoot) {
        super(component, root, 3);
        this.buttonAction = buttonAction;
        this.viewTop = viewTop;
        this.layoutContainer = layoutContainer;
        this.viewMiddle = viewMiddle;
        this.viewBottom = viewBottom;
        this.scrollRoot = scrollRoot;
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds two buttons, their container, the scroll root and two IconItemBinding includes
 * named top and bottom. The final fields are set once from the constructor arguments, without
 * checks.
 */
public abstract class ScrollTwoButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton buttonLeft;
    public final MaterialButton buttonRight;
    public final IconItemBinding viewTop;
    public final LinearLayout layoutButtons;
    public final IconItemBinding viewBottom;
    public final ScrollView scrollRoot;


    public ScrollTwoButtonsBinding(Object component, View root, MaterialButton buttonLeft, MaterialButton buttonRight, IconItemBinding viewTop, LinearLayout layoutButtons, IconItemBinding viewBottom, ScrollView scrollRoot) {
        super(component, root, 2);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.viewTop = viewTop;
        this.layoutButtons = layoutButtons;
        this.viewBottom = viewBottom;
        this.scrollRoot = scrollRoot;
    }
}

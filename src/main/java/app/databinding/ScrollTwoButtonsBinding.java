package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds two buttons, their container, the scroll root and two PreviewButtonBarBinding includes
 * named top and bottom. The final fields are set once from the constructor arguments, without
 * checks.
 */
public abstract class ScrollTwoButtonsBinding extends androidx.databinding.m_2 {

    public final MaterialButton buttonLeft;
    public final MaterialButton buttonRight;
    public final PreviewButtonBarBinding viewTop;
    public final LinearLayout layoutButtons;
    public final PreviewButtonBarBinding viewBottom;
    public final ScrollView scrollRoot;


    public ScrollTwoButtonsBinding(Object component, View root, MaterialButton buttonLeft, MaterialButton buttonRight, PreviewButtonBarBinding viewTop, LinearLayout layoutButtons, PreviewButtonBarBinding viewBottom, ScrollView scrollRoot) {
        super(root, 2, component);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.viewTop = viewTop;
        this.layoutButtons = layoutButtons;
        this.viewBottom = viewBottom;
        this.scrollRoot = scrollRoot;
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one action button, its container, the scroll root and three PreviewButtonBarBinding
 * includes named top, middle and bottom. The final fields are set once from the constructor
 * arguments.
 */
public abstract class ScrollActionBinding extends androidx.databinding.m_2 {

    public final MaterialButton buttonAction;
    public final PreviewButtonBarBinding viewTop;
    public final LinearLayout layoutContainer;
    public final PreviewButtonBarBinding viewMiddle;
    public final PreviewButtonBarBinding viewBottom;
    public final ScrollView scrollRoot;


    public ScrollActionBinding(Object component, View root, MaterialButton buttonAction, PreviewButtonBarBinding viewTop, LinearLayout layoutContainer, PreviewButtonBarBinding viewMiddle, PreviewButtonBarBinding viewBottom, ScrollView scrollRoot) {
        super(root, 3, component);
        this.buttonAction = buttonAction;
        this.viewTop = viewTop;
        this.layoutContainer = layoutContainer;
        this.viewMiddle = viewMiddle;
        this.viewBottom = viewBottom;
        this.scrollRoot = scrollRoot;
    }
}

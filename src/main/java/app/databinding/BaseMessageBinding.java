/*
 * Base binding for message layouts: it holds six views stored as given and six variable fields,
 * and declares abstract setters that each concrete binding implements to record a change and
 * rebind its views. inflate() builds one from the generic-information layout.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;

import sg.gov.lanmerel.parking.R;

/**
 * Holds the views and variables shared by message layouts. The 1 passed up matches the single
 * local field id, 0, that MessageDialogBinding's onFieldChange() handles.
 */
abstract public class BaseMessageBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageButton closeButton;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView iconView;
    public final WarningMessageBaseBinding warningMessage;
    public final TextView messageView;
    // variables
    public String titleText;
    public Drawable iconDrawable;
    public String subtitleText;
    public String actionText;
    public Boolean visibleFlag;
    public String messageText;

    public BaseMessageBinding(final Object bindingComponent, final View root, final ImageButton closeButton, final MaterialButton primaryButton, final MaterialButton secondaryButton, final ImageView iconView, final WarningMessageBaseBinding warningMessage, final TextView messageView) {
        // The views come from the subclass; MessageDialogBinding takes them from mapped slots 9,
        // 6, 7, 2, 8 and 5.
        super(bindingComponent, root, 1);
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.warningMessage = warningMessage;
        this.messageView = messageView;
    }

    public abstract void setActionText(String actionText);

    public abstract void setMessageText(String messageText);

    public abstract void setIcon(Drawable iconDrawable);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setVisible(Boolean visibleFlag);

    /**
     * DataBindingUtil.inflate() returns the binding generated for fragment_generic_information.
     * That binding must be a BaseMessageBinding subclass, or the return throws ClassCastException.
     * With attachToRoot true, the inflated view is added to root.
     */
    public static BaseMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_generic_information, root, attachToRoot);
    }
}

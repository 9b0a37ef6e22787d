/*
 * Base for a bill session row. It holds the container, icon and four text views, all final and set
 * once, and observes nothing, so it passes a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public abstract class SessionBillBaseBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final MaterialTextView costText;
    @NonNull
    public final MaterialTextView locationText;
    @NonNull
    public final TextView refundText;
    @NonNull
    public final MaterialTextView timestampText;
    /**
     * The subclass decides which slot goes to each argument. The order here is icon, container,
     * cost, location, refund, timestamp, which differs from the slot order in SessionBillBinding.
     */
    public SessionBillBaseBinding(Object _bindingComponent, View _root,ImageView iconView,LinearLayout containerLayout,MaterialTextView costText,MaterialTextView locationText,TextView refundText,MaterialTextView timestampText) {
        super(_bindingComponent, _root, 0);
        this.iconView =iconView;
        this.containerLayout =containerLayout;
        this.costText =costText;
        this.locationText =locationText;
        this.refundText =refundText;
        this.timestampText =timestampText;
    }
}

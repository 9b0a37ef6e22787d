/*
 * Base binding that stores a primary and a secondary Material button and reserves no observable
 * local fields, as the count 0 shows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public DualButtonBinding(Object obj, View view, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(obj, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}

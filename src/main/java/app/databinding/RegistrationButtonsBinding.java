/*
 * Base binding that holds two buttons, a switch row and an included warning-message binding. The 1
 * passed to ViewDataBinding reserves one observable local field, id 0, for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RegistrationButtonsBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final LinearLayout layoutSwitch;
    public final WarningMessageBaseBinding warningInclude;

    public RegistrationButtonsBinding(
        Object obj, View view, Button firstButton, Button secondButton, LinearLayout layoutSwitch, WarningMessageBaseBinding warningInclude) {
        super(obj, view, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.layoutSwitch = layoutSwitch;
        this.warningInclude = warningInclude;
    }

}

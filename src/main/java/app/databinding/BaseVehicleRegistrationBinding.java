package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

abstract public class BaseVehicleRegistrationBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout statusLayout;

    /**
     * Passes 0 up, matching VehicleRegistrationBinding's onFieldChange(), which has no local field ids to
     * handle.
     */
    public BaseVehicleRegistrationBinding(final Object bindingComponent, final View root, final LinearLayout statusLayout) {
        super(bindingComponent, root, 0);
        this.statusLayout = statusLayout;
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

abstract public class BaseVehicleRegistrationBinding extends androidx.databinding.m_2 {

    // views
    public final LinearLayout statusLayout;

    /**
     * Passes 0 up, matching VehicleRegistrationBinding's j(), which has no local field ids to
     * handle.
     */
    public BaseVehicleRegistrationBinding(final Object bindingComponent, final View root, final LinearLayout statusLayout) {
        super(root, 0, bindingComponent);
        this.statusLayout = statusLayout;
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for item_vehicle_review. It keeps no views as fields, only the root.
 */
public abstract class VehicleNumberBaseBinding extends ViewDataBinding {
    public VehicleNumberBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}

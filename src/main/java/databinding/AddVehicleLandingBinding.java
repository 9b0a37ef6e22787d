package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import app.databinding.IconItemBinding;
import app.databinding.ScrollTwoButtonsBinding;

/**
 * The name AddVehicleLandingFragment gives fragment_add_vehicle_landing's binding;
 * UserRegistrationOblavoBinding builds it.
 */
public abstract class AddVehicleLandingBinding extends ScrollTwoButtonsBinding {
    public AddVehicleLandingBinding(Object component, View root, MaterialButton buttonLeft,
        MaterialButton buttonRight, IconItemBinding viewTop, LinearLayout layoutButtons,
        IconItemBinding viewBottom, ScrollView scrollRoot) {
        super(component, root, buttonLeft, buttonRight, viewTop, layoutButtons, viewBottom, scrollRoot);
    }
}

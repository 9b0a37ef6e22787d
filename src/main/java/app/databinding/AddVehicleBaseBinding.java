/*
 * Base binding for the add-vehicle layout that holds the add button, the vehicle text input and
 * its layout as final fields, plus a nullable view model field that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel;

public abstract class AddVehicleBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final TextInputEditText vehicleInput;
    @NonNull
    public final TextInputLayout vehicleInputLayout;

    @Nullable
    public AddVehicleViewModel viewModel;

    public AddVehicleBaseBinding(Object component, View root, MaterialButton addButton,
                                    TextInputEditText inputEditText, TextInputLayout inputLayout) {
        // The 1 tells ViewDataBinding to reserve one locally observed field slot.
        super(component, root, 1);
        this.addButton = addButton;
        this.vehicleInput = inputEditText;
        this.vehicleInputLayout = inputLayout;
    }

}

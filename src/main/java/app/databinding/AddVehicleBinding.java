package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.CommonUtils;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel;

/**
 * Binds the vehicle number field to the view model's numberInput. There are no included layouts,
 * so mapBindings() receives null for them.
 */
public final class AddVehicleBinding extends AddVehicleBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.text_input_vehicleNumber, 3);
        sViewsWithIds.put(R.id.button_continue, 4);
    }


    public AddVehicleBinding(View root) {
        // Five slots: 0 is the scroll view, 1 is the input, which has no entry in sViewsWithIds,
        // and 2 to 4 are the views listed there.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private AddVehicleBinding(View root, Object[] bindings) {
        this(null, root, (MaterialButton) bindings[4], (TextInputEditText) bindings[1], (LinearLayout) bindings[2], (TextInputLayout) bindings[3], bindings);
    }
    private AddVehicleBinding(Object bindingComponent, View root, MaterialButton buttonContinue, TextInputEditText vehicleInput, LinearLayout layoutContent, TextInputLayout textInputVehicleNumber, Object[] bindings) {
        super(bindingComponent, root, buttonContinue, vehicleInput, textInputVehicleNumber);
        this.vehicleInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 sits above 0x1 (numberInput) and 0x2. It comes only from here or the all-ones
            // starting value, and it makes executeBindings() attach the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the view model's numberInput, sets a flag (0x1). Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumberInput((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumberInput(androidx.lifecycle.MutableLiveData ViewModelNumberInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelNumberInputGet = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddVehicleViewModel viewModel = this.viewModel;
        // 0x7 covers 0x1, 0x2 and 0x4, so a numberInput change or a invalidateAll() call refreshes
        // the field.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData viewModelNumberInput = null;
            if (viewModel != null) {
                viewModelNumberInput = viewModel.numberInput;
            }
            // Field id 0 here pairs with case 0 in onFieldChange().
            updateLiveDataRegistration(0, viewModelNumberInput);
            if (viewModelNumberInput != null) {
                viewModelNumberInputGet = (String) viewModelNumberInput.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CommonUtils.setTextIfChanged(this.vehicleInput, viewModelNumberInputGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            CommonUtils.setTextWatcher(this.vehicleInput, callback13);
        }
    }
    /**
     * Initialized before the constructor body runs, so invalidateAll() and the first bind already see this
     * callback.
     */
    public final InverseBindingListener callback13 = () -> {
        if (viewModel != null) viewModel.numberInput.setValue(TextViewBindingAdapter.getTextString(vehicleInput));
    };
    public long mDirtyFlags = 0xffffffffffffffffL;
}

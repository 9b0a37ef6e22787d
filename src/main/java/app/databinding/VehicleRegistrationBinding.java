/*
 * Binds a vehicle registration status view that has no variables or includes; it locates eight
 * slots and keeps a single dirty bit. The private constructor gives slot 0 to
 * BaseVehicleRegistrationBinding as statusLayout and clears its tag. invalidateAll() sets bit 0
 * and schedules a pass. executeBindings() only clears that bit, and hasPendingBindings() reports
 * it alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

/**
 * Has no includes and no variables. Slot 0 becomes statusLayout, and invalidateAll() is the only thing that
 * sets the dirty bit.
 */
public final class VehicleRegistrationBinding extends BaseVehicleRegistrationBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.textview_vehicle_item_logo, 1);
        VIEWS_WITH_IDS.put(R.id.text_vehicle_number, 2);
        VIEWS_WITH_IDS.put(R.id.button_try_again, 3);
        VIEWS_WITH_IDS.put(R.id.text_vehicle_registration_status_success, 4);
        VIEWS_WITH_IDS.put(R.id.layout_vehicle_registration, 5);
        VIEWS_WITH_IDS.put(R.id.progressbar_loading, 6);
        // Slots 1 to 7 are found by id but stored in no field here.
        VIEWS_WITH_IDS.put(R.id.text_vehicle_registration_status, 7);
    }

    public VehicleRegistrationBinding(final View root) {
        // No include table is passed, since the layout maps no includes.
        this(null, root, mapBindings(null, root, 8, null, VIEWS_WITH_IDS));
    }

    private VehicleRegistrationBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        statusLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so the pass just resets the word.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only bit used. It keeps hasPendingBindings() true until
            // executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an empty switch, every local field id returns false.
        switch (localFieldId) {
        }
        return false;
    }
}

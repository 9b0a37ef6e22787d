/*
 * Binds one vehicle list item that has no variables or includes: it locates views, passes two of
 * them to ListItemBaseBinding and keeps one dirty bit. mapBindings() fills seven slots, and slot 0
 * is the LinearLayout root whose tag is cleared. invalidateAll() sets bit 0 and schedules a pass,
 * and executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

/**
 * Has no includes and no variables. Slots 5 and 1 go to ListItemBaseBinding, and invalidateAll() is the only
 * thing that sets the dirty bit.
 */
public final class VehicleItemBinding extends ListItemBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.vehicle_item, 1);
        VIEWS_WITH_IDS.put(R.id.textview_vehicle_item_logo, 2);
        VIEWS_WITH_IDS.put(R.id.text_vehicle_number, 3);
        VIEWS_WITH_IDS.put(R.id.text_vehicle_active_parking_session, 4);
        VIEWS_WITH_IDS.put(R.id.text_vehicle_registration_status, 5);
        // Slots 2, 3, 4 and 6 are located by id but kept in no field of this class.
        VIEWS_WITH_IDS.put(R.id.imagebutton_delete_vehicle, 6);
    }

    public VehicleItemBinding(final View root) {
        // The null argument means no include layouts are mapped.
        this(null, root, mapBindings(null, root, 7, null, VIEWS_WITH_IDS));
    }

    private VehicleItemBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (LinearLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding for the item view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so clearing the word is the whole pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every local field id is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }
}

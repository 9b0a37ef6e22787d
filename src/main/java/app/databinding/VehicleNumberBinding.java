/*
 * Binds a layout with a root LinearLayout and a vehicle-number text view and no bound variables.
 * The constructor maps the two slots, passes only the root to VehicleNumberBaseBinding, registers
 * itself on the root and calls invalidateAll(). executeBindings() just clears dirtyFlags, so
 * hasPendingBindings() then reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

public final class VehicleNumberBinding extends VehicleNumberBaseBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.textview_vehicle_number, 1);
    }

    public long dirtyFlags = -1L;

    public VehicleNumberBinding(View root) {
        this(root, mapBindings(null, root, 2, null, idIndexMap));
    }

    private VehicleNumberBinding(View root, Object[] i) {
        // The base constructor takes no views, so the text view at slot 1 is found but not stored
        // here.
        super(null, root);
        ((LinearLayout) i[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings() report pending work until the next
            // executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}

/*
 * Binds a vehicle list item with no bound variables. The constructor maps the tagged views into a
 * five-slot array and passes the selected-vehicle image, the number text and the root LinearLayout
 * to ListStateBinding. It then registers itself on the root and calls invalidateAll().
 * executeBindings() only clears the flag that hasPendingBindings() reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

public final class VehicleItemBinding2 extends ListStateBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.textview_vehicle_item_logo, 1);
        idIndexMap.put(R.id.text_vehicle_number, 2);
        idIndexMap.put(R.id.imageview_selected_vehicle, 3);
        idIndexMap.put(R.id.text_vehicle_parking_status, 4);
    }

    public long dirtyFlags = -1L;

    public VehicleItemBinding2(View root) {
        this(root, mapBindings(null, root, 5, null, idIndexMap));
    }

    private VehicleItemBinding2(View root, Object[] i) {
        // Only slots 3, 2 and 0 reach the base constructor; the logo at slot 1 and the parking
        // status at slot 4 are not stored.
        super(null, root, (ImageView) i[3], (TextView) i[2], (LinearLayout) i[0]);
        // container is the slot-0 root, so its tag is cleared through the field rather than a
        // local cast.
        container.setTag(null);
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

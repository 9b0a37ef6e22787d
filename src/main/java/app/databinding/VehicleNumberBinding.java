package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Has no variables. The view at slot 1 (textview_vehicle_number) is looked up but not kept in any
 * field.
 */
public final class VehicleNumberBinding extends VehicleNumberBaseBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.textview_vehicle_number, 1);
    }

    public long dirtyFlags = -1L;

    public VehicleNumberBinding(View root) {
        @NonNull final Object[] i = ViewDataBinding.i(root, 2, null, idIndexMap);
        super(null, root);
        ((LinearLayout) i[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }
    @Override
    public final void b() {
        // With nothing bound, a pass only clears the pending flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void g() {
        synchronized (this) {
            // A non-zero value makes e() report pending work until the next b().
            dirtyFlags = 1L;
        }
        l();
    }
    @Override
    public final boolean j(final int localFieldId, int i, final Object obj) {
        return false;
    }
}

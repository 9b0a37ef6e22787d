package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sg.gov.lanmerel.parking.R;

/**
 * Has no variables. The logo at slot 1 and the parking status at slot 4 are looked up but not
 * passed on.
 */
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
        @NonNull final Object[] i = ViewDataBinding.i(root, 5, null, idIndexMap);
        // Slot 0 is the root LinearLayout, kept as container.
        super(null, root, (ImageView) i[3], (TextView) i[2], (LinearLayout) i[0]);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }
    @Override
    public final void b() {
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import sg.gov.lanmerel.parking.R;

/**
 * Has no includes and no variables. The dirty word only ever carries the bit that g() sets.
 */
public final class VehicleAlertBinding extends BaseAlertBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_alert_vehicle_registration_issues, 1);
        VIEWS_WITH_IDS.put(R.id.imageview_logo_parking, 2);
        VIEWS_WITH_IDS.put(R.id.textview_title, 3);
        VIEWS_WITH_IDS.put(R.id.button_continue, 4);
    }

    public VehicleAlertBinding(final View root) {
        // No includes are passed. 5 is one more than the highest slot, which is 4.
        this(null, root, i(root, 5, null, VIEWS_WITH_IDS));
    }

    private VehicleAlertBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 becomes contentLayout. Slot 0 is the ScrollView whose tag is cleared.
        super(root, (LinearLayout) bindings[1], bindingComponent);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized (this) {
            // There is nothing to write, so a pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            // Bit 0 is the only bit used. It makes e() report pending work until b() runs.
            mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public boolean j(final int localFieldId, final int fieldId, final Object object) {
        // There are no observed local fields, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }
}

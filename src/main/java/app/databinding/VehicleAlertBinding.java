/*
 * Binds a vehicle alert screen with no variables or includes, so it only locates views and keeps
 * the dirty flag that data binding polls. mapBindings() fills five slots: slot 0 is the ScrollView
 * root and slot 1 becomes contentLayout. invalidateAll() sets bit 0 and schedules a pass, and
 * executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

/**
 * Has no includes and no variables. The dirty word only ever carries the bit that invalidateAll()
 * sets.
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
        // Passing null for the includes works here because this layout has none.
        this(null, root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private VehicleAlertBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        // BaseAlertBinding takes the view first and the binding component last, unlike the other
        // base classes.
        super(root, (LinearLayout) bindings[1], bindingComponent);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a flag, so the pass only resets the dirty word.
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
            // Bit 0 is the only bit used. It makes hasPendingBindings() report pending work until
            // executeBindings() runs.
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
        // The empty switch means every local field id returns false.
        switch (localFieldId) {
        }
        return false;
    }
}

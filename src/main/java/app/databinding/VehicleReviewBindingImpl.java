/*
 * Binds the vehicle review layout: a ConstraintLayout root, a content layout, a divider, the
 * review list and a continue button. Only the list and the button are passed to
 * AbstractReviewBinding. The binding has no bound expressions and tracks one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.R;

public final class VehicleReviewBindingImpl extends AbstractReviewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 (the content layout and the divider) are mapped but not passed on to the
        // superclass.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.list_vehicle_review, 3);
        sViewsWithIds.put(R.id.button_continue, 4);
    }

    public VehicleReviewBindingImpl(View root) {
        // The array has 5 slots: the root plus the four ids.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private VehicleReviewBindingImpl(View root, Object[] bindings) {
        // The button is bindings[4] and the list is bindings[3], in the order the superclass
        // constructor takes them.
        super(null, root
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initial flags with 0x1, so one rebind is requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no value is bound.
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable is accepted.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

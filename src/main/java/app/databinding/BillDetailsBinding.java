/*
 * Binds a bill-details row. All its views are found by id and handed to the base class, and there
 * are no variables or observed data, so a binding pass only clears the dirty flags. The
 * constructor casts each slot to its view type, tags the root with this binding and calls
 * invalidateAll, which schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import sg.gov.lanmerel.parking.R;

public final class BillDetailsBinding extends ItemBindingBase  {

    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids start at 1, and the array size passed below must be one more than the highest
        // slot, here 8.
        sViewsWithIds.put(R.id.imageview_icon, 1);
        sViewsWithIds.put(R.id.textview_title, 2);
        sViewsWithIds.put(R.id.textview_subtitle, 3);
        sViewsWithIds.put(R.id.imageview_arrow, 4);
        sViewsWithIds.put(R.id.textview_cost, 5);
        sViewsWithIds.put(R.id.textview_refund_bill, 6);
        sViewsWithIds.put(R.id.layout_bill_details, 7);
    }
    public long mDirtyFlags;

    public BillDetailsBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private BillDetailsBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[0], (MaterialTextView) bindings[5], (TextView) bindings[6],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // Cast only to check that slot 1 holds an ImageView; the result is kept nowhere.
        ImageView iconView = (ImageView) bindings[1];
        mDirtyFlags = -1;
        footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
}

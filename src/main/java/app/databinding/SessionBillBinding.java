/*
 * Binds a bill session row whose views are all found by id and handed to the base class. With no
 * variables or observed data, a pass just clears mDirtyFlags, so hasPendingBindings is true only
 * until the first pass after construction or invalidateAll.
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

public final class SessionBillBinding extends SessionBillBaseBinding  {

    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers by id. Slot 0 is the root container, which gives six slots in all.
        sViewsWithIds.put(R.id.textview_timestamp, 1);
        sViewsWithIds.put(R.id.textview_location, 2);
        sViewsWithIds.put(R.id.textview_cost, 3);
        sViewsWithIds.put(R.id.imageview_bill_session, 4);
        sViewsWithIds.put(R.id.textview_refund_bill_session, 5);
    }
    public long mDirtyFlags;

    public SessionBillBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private SessionBillBinding(View root, Object[] bindings) {
        // Slots go to the base in its argument order: 4 icon, 0 container, 3 cost, 2 location, 5
        // refund, 1 timestamp.
        super(null, root, (ImageView) bindings[4], (LinearLayout) bindings[0], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2],
                (TextView) bindings[5], (MaterialTextView) bindings[1]);
        mDirtyFlags = -1;
        // Slot 0 is the root, so this clears the root's plain tag. The keyed tag below then stores
        // this binding on the same view, where DataBindingUtil.getBinding looks for it.
        containerLayout.setTag(null);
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import sg.gov.lanmerel.parking.R;

/**
 * Holds cached views only. No variables are bound, so a pass just clears the flags.
 */
public final class BillDetailsBinding extends ItemBindingBase  {

    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id_2.imageview_icon, 1);
        sViewsWithIds.put(R.id_2.textview_title, 2);
        sViewsWithIds.put(R.id_2.textview_subtitle, 3);
        sViewsWithIds.put(R.id_2.imageview_arrow, 4);
        sViewsWithIds.put(R.id_2.textview_cost, 5);
        sViewsWithIds.put(R.id_2.textview_refund_bill, 6);
        sViewsWithIds.put(R.id_2.layout_bill_details, 7);
    }
    public long mDirtyFlags;

    public BillDetailsBinding(@NonNull View root) {
        // Eight slots. The root LinearLayout is at 0, and indexes 1 to 7 come from the id table
        // above.
        Object[] bindings = mapBindings(root, 8, null, sViewsWithIds);
        ImageView arrowView = (ImageView) bindings[4];
        ImageView iconView = (ImageView) bindings[1];
        super(null, root, arrowView, (LinearLayout) bindings[7], (LinearLayout) bindings[0], (MaterialTextView) bindings[5], (TextView) bindings[6],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // Every bit is set during construction. invalidateAll then sets the single bit 0x1.
        mDirtyFlags = -1;
        footerLayout.setTag(null);
        root.setTag(R.id_2.dataBinding, this);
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind. Clearing the flags is what makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
}

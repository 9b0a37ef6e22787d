/*
 * Binding for a single-label layout built on TextBaseBinding. Construction maps the views, clears
 * the root's tag, tags the root with this binding and sets one dirty bit, so the first rebind is
 * requested at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

/**
 * The root LinearLayout is at index 0 and the text_label TextView at 1. There are no bound values,
 * so executeBindings() only clears flags.
 */
public final class LabelBindingImpl extends TextBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_label, 1);
    }

    public LabelBindingImpl(View root) {
        // The array has 2 slots: the root and text_label.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private LabelBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initial flags with 0x1.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
            // Bit 0x1 has no field behind it. It only keeps hasPendingBindings() true until the
            // next pass.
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
        // No observable is registered, so no change is ever recorded.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

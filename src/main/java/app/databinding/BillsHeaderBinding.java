/*
 * Binds a bills header layout that has no variables. The constructor maps the root and two
 * id-tagged views into a three-slot array, casts them to check their types, tags the root with
 * this binding and marks one dirty bit. setVariable and onFieldChange reject every call, so the
 * only dirty state ever set is the 0x1 from invalidateAll. executeBindings just clears that bit,
 * so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import sg.gov.lanmerel.parking.R;

public final class BillsHeaderBinding extends PlainBinding  {

    /**
     * Maps view ids to their slots in the mapped array; slot 0 is the root, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_header_date, 1);
        sViewsWithIds.put(R.id.layout_bills, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;


    public BillsHeaderBinding(View view) {

        this(null, view, mapBindings(null, view, 3, null, sViewsWithIds));
    }
    private BillsHeaderBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);

        // type checks for the views that are only bound by id
        LinearLayout layoutBills = (LinearLayout) bindings[2];
        MaterialTextView headerDateText = (MaterialTextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

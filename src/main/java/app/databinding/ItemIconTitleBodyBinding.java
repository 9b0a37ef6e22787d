/*
 * Binds an icon, title and body layout that has no values to bind, so the binding only locates its
 * views and tracks one invalidation flag. The constructor builds the view array through
 * mapBindings(), passes four of its slots to the base class, tags the root with this binding and
 * starts the first invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

/**
 * A layout with no bound values: onFieldChange() always returns false and executeBindings() only
 * clears the flags.
 */
public final class ItemIconTitleBodyBinding extends IconTitleBodyBaseBinding {

    /**
     * Views without a binding tag are found by id and stored at these slots, 1 to 3; slot 0 is the
     * root LinearLayout, which mapBindings() finds through its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageview_icon, 1);
        sViewsWithIds.put(R.id.textview_title, 2);
        sViewsWithIds.put(R.id.textview_body, 3);
    }


    public ItemIconTitleBodyBinding(View root) {
        // The count 4 covers slots 0 to 3, one per view used in the next constructor.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ItemIconTitleBodyBinding(View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: the body view comes
        // from slot 3 and the title from slot 2.
        super(null, root, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // 0x1 is the only flag, and it is set only here; executeBindings() clears it without
            // reading it.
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
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll() then replaces them with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

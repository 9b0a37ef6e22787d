/*
 * Binds an icon and label row: two icons, a label and the LinearLayout root that contains them.
 * None of these has a bound expression, so the binding only tracks one dirty bit between
 * invalidateAll() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

public final class IconLabelBindingImpl extends AbstractIconLabelBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3. The container root is slot 0, found without an id entry.
        sViewsWithIds.put(R.id.image_icon, 1);
        sViewsWithIds.put(R.id.text_label, 2);
        sViewsWithIds.put(R.id.image_icon_right, 3);
    }

    public IconLabelBindingImpl(View root) {
        // The array has 4 slots: the container and the three ids above.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private IconLabelBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The container is slot 0 and the root view, so its tag is cleared here and the root is
        // then tagged with this binding.
        this.iconContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings() returns false
            // afterwards.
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
            // Bit 0x1 has no field behind it. It only marks work as pending until the next
            // executeBindings().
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

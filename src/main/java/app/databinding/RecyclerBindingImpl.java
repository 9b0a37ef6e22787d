package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

/**
 * The root LinearLayout at index 0 holds the RecyclerView at 1. With no bound expressions, b()
 * only clears flags and j() records nothing.
 */
public final class RecyclerBindingImpl extends AbstractRecyclerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerBindingImpl(View root) {
        // Two slots: the root and recyclerView.
        this(root, i(root, 2, null, sViewsWithIds));
    }
    private RecyclerBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void g() {
        synchronized(this) {
            // The single bit has no field behind it. It only makes e() report pending work until
            // the next b().
            mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.FragmentParkingSessionsListExportBinding;
import sg.gov.lanmerel.parking.R;

/**
 * The root LinearLayout at index 0 holds the RecyclerView at 1, inside the refresh layout at 2,
 * and the loading bar at 3. With no bound expressions, executeBindings()
 * only clears flags and onFieldChange() records nothing.
 */
public final class RecyclerBindingImpl extends FragmentParkingSessionsListExportBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.progressbar_loading, 3);
    }

    public RecyclerBindingImpl(View root) {
        // Four slots: the root, recyclerView, its refresh layout and the loading bar.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private RecyclerBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[1]
            , (ProgressBar) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // The single bit has no field behind it. It only makes hasPendingBindings() report
            // pending work until the next executeBindings().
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

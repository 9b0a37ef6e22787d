/*
 * Binds a list screen whose frame holds a SwipeRefreshLayout and a RecyclerView. The constructor
 * gets the three views from mapBindings(), hands them to the base class, clears the root frame's
 * tag, stores this binding on the root and calls invalidateAll(). Its only state is one dirty
 * flag, which decides what hasPendingBindings() reports until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sg.gov.lanmerel.parking.R;

/**
 * A list screen inside a SwipeRefreshLayout that binds no values, so onFieldChange() always returns
 * false and executeBindings() only clears the flags.
 */
public final class RecyclerRefreshContentBinding extends RecyclerRefreshBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have no binding tag, so they are found by id and stored at slots 1 and
        // 2; the root frame, found by its tag, takes slot 0.
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }


    public RecyclerRefreshContentBinding(View root) {
        // The count 3 gives slots 0 to 2, and no included layouts are passed.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private RecyclerRefreshContentBinding(View root, Object[] bindings) {
        // The arguments follow the base constructor's order: frame from slot 0, RecyclerView from
        // slot 2, SwipeRefreshLayout from slot 1.
        super(null, root, (FrameLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.frameContainer.setTag(null);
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
        // 0x1 is the only flag: invalidateAll() sets it and executeBindings() clears it.
        synchronized(this) {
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
     * All bits start set, and the constructor's invalidateAll() overwrites them with 0x1 before
     * any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

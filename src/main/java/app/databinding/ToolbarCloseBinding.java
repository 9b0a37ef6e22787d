/*
 * Binds a RelativeLayout-rooted toolbar with a close button and a progress bar, filling four slots
 * but keeping none of them. PlainBinding has no view fields, so the toolbar, button and bar are
 * only type-checked. With no variables or observed fields, the only state is dirtyFlags, set at
 * construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import sg.gov.lanmerel.parking.R;

public final class ToolbarCloseBinding extends PlainBinding {

    /**
     * toolbar maps to slot 1, action_close to 2 and progressbar_loading to 3. Slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        ToolbarCloseBinding.viewIdMap.put(R.id.toolbar, 1);
        ToolbarCloseBinding.viewIdMap.put(R.id.action_close, 2);
        ToolbarCloseBinding.viewIdMap.put(R.id.progressbar_loading, 3);
    }

    public ToolbarCloseBinding(View v) {
        this(
            v, mapBindings(null, v, 4, null, ToolbarCloseBinding.viewIdMap)
        );
    }

    private ToolbarCloseBinding(View rootView, final Object[] views) {
        // Passes no views upward, so the toolbar's views are reachable only through the root view.
        super(null, rootView);

        // Checks the types of the mapped views that have no field of their own.
        ImageButton closeButton = (ImageButton)views[2];
        ProgressBar progressBar = (ProgressBar)views[3];
        MaterialToolbar toolbar = (MaterialToolbar)views[1];
        this.dirtyFlags = -1L;
        ((RelativeLayout)views[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks a rebind as pending until executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

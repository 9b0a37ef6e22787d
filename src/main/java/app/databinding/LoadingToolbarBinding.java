/*
 * Binds a RelativeLayout-rooted toolbar layout with five slots. Only the close button in slot 2
 * goes to the ImageButtonBinding parent; the toolbar, animation view and progress bar are cast to
 * check their types and then dropped. With no variables or observed fields, the only state is
 * dirtyFlags: set nonzero at construction, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import sg.gov.lanmerel.parking.R;

public final class LoadingToolbarBinding extends ImageButtonBinding {

    /**
     * Id to slot: toolbar 1, action_close 2, animation_view 3, progressbar_loading 4. Slot 0 holds
     * the root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public LoadingToolbarBinding(View rootView) {
        // Five slots: the root plus the four ids in viewIdMap.
        this(
            rootView,
            mapBindings(null, rootView, 5, null, LoadingToolbarBinding.viewIdMap)
        );
    }

    private LoadingToolbarBinding(View rootView, final Object[] views) {
        super(
            (Object)null, rootView,
            (ImageButton)views[2]
        );
        // Checks the types of the mapped views that have no field of their own.
        LottieAnimationView animationView = (LottieAnimationView)views[3];
        ProgressBar progressBar = (ProgressBar)views[4];
        MaterialToolbar toolbar = (MaterialToolbar)views[1];
        dirtyFlags = -1L;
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
            this.dirtyFlags = 2L;
        }
        // Schedules a pass that runs executeBindings and brings dirtyFlags back to 0.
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

    static {
        viewIdMap = new SparseIntArray();
        LoadingToolbarBinding.viewIdMap.put(R.id.toolbar, 1);
        LoadingToolbarBinding.viewIdMap.put(R.id.action_close, 2);
        LoadingToolbarBinding.viewIdMap.put(R.id.animation_view, 3);
        LoadingToolbarBinding.viewIdMap.put(R.id.progressbar_loading, 4);
    }
}

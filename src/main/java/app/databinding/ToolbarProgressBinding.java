/*
 * Binds a screen with a toolbar inside an app bar, two progress bars and an included
 * internet-status layout. The constructor maps seven slots, passes the included binding to the
 * superclass, attaches it as a contained child and invalidates. In dirtyFlags, bit 0x2 marks a
 * full rebind and bit 0x1 a change reported by the child. executeBindings has nothing of its own
 * to write, so it clears the bits and runs the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import sg.gov.lanmerel.parking.R;

public final class ToolbarProgressBinding extends ActivityAuthBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(7);
        // The view at slot 1 includes the status layout, whose binding fills slot 2.
        includes.setIncludes(1
            , new String[] {"layout_internet_connection_status"}
            , new int[] {2}
            , new int[] {R.layout.layout_internet_connection_status}
            );
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id; slot 0 is the root CoordinatorLayout.
        viewsWithIds.put(R.id.toolbar_layout, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.progressbar_registration, 5);
        viewsWithIds.put(R.id.progressbar_loading, 6);
    }

    public long dirtyFlags;

    public ToolbarProgressBinding(View view) {
        this(
            view,
            mapBindings(null, view, 7, includes, viewsWithIds)
        );
    }

    private ToolbarProgressBinding(View view, Object[] objects) {
        super(null, view, (SingleTextViewBinding) objects[2]);

        dirtyFlags = -1L;

        final ProgressBar progressbarLoading = (ProgressBar) objects[6];
        final ProgressBar progressbarRegistration = (ProgressBar) objects[5];
        final MaterialToolbar toolbar = (MaterialToolbar) objects[4];
        final AppBarLayout toolbarLayout = (AppBarLayout) objects[3];

        androidx.databinding.ViewDataBinding childBinding;
        childBinding = internetStatus;

        // A child left null by mapBindings is skipped; otherwise its rebind requests go through
        // this binding.
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        ((CoordinatorLayout) objects[0]).setTag(null);
        ((ConstraintLayout) objects[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(internetStatus);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included child also counts as pending here.
        if (internetStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit and invalidates the child before requesting the rebind.
            dirtyFlags = 2;
        }

        internetStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object childBinding, int localFieldId2) {
        // Local field 0 is the included status binding; any other id is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeInternetStatus((SingleTextViewBinding) childBinding, localFieldId2);
        }
        return false;
    }

    private boolean onChangeInternetStatus(SingleTextViewBinding internetStatus, int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                    // Marks that the child changed, so hasPendingBindings returns true until the
                    // next pass.
                    dirtyFlags |= 0b1L;
                }
                return true;
        }
        return false;
    }
}

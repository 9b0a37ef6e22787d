/*
 * Binds a swipe-to-refresh screen whose content is an included icon/title/body layout. The
 * constructor maps the views and the included child binding, makes this binding the child's
 * container, and invalidates both, so the first pass runs executeBindings here and then in the
 * child. Bit 0x2 of dirtyFlags marks a full rebind and bit 0x1 a change reported by the child. Any
 * set bit, or pending work in the child, makes hasPendingBindings true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sg.gov.lanmerel.parking.R;

public final class EmptyStateBinding extends SwipeRefreshBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(4);
        // Declares that the view at slot 1 includes one layout, whose binding goes to slot 2.
        includes.setIncludes(1
            , new String[] {"layout_empty_state"}
            , new int[] {2}
            , new int[] {R.layout.layout_empty_state}
            );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swiperefresh, 3);
    }

    public long dirtyFlags;

    public EmptyStateBinding(View view) {
        this(
            view,
            mapBindings(null, view, 4, includes, viewsWithIds)
        );
    }

    private EmptyStateBinding(View view, Object[] objects) {
        super(null, view, (FrameLayout) objects[0], (IconTitleBodyBaseBinding) objects[2]
            , (SwipeRefreshLayout) objects[3]);

        dirtyFlags = -1L;

        this.frameLayout.setTag(null);

        androidx.databinding.ViewDataBinding childBinding;
        childBinding = included;

        if (childBinding != null) {
            // Makes the child route its rebind requests through this binding, so both run in one
            // pass.
            setContainedBinding(childBinding);
        }
        ((ConstraintLayout) objects[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the child's own pending bindings once this binding's flags are cleared.
        executeBindingsOn(included);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        // Invalidates the child too, so a full rebind also refreshes the included layout.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object childBinding, int localFieldId2) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((IconTitleBodyBaseBinding) childBinding, localFieldId2);
        }
        return false;
    }

    private boolean onChangeIncluded(IconTitleBodyBaseBinding included, int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0b1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes with the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

}

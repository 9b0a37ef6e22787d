/*
 * Binds a coordinator-layout screen that has one identified view, the internet-check layout, and
 * no variables. Construction maps two slots, passes slot 1 to the base, sets dirty bit 1 and
 * requests a rebind. executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sg.gov.lanmerel.parking.R;

public final class InternetCheckBinding extends InternetCheckBaseBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_check_internet, 1);
    }

    public long dirtyFlags;

    public InternetCheckBinding(View view) {
        this(
            view,
            mapBindings(null, view, 2, null, viewsWithIds)
        );
    }

    private InternetCheckBinding(View view, Object[] objects) {
        // This base constructor takes the root first and the binding component last, unlike its
        // siblings.
        super(view, (View) objects[1], null);

        dirtyFlags = -1L;

        ((CoordinatorLayout) objects[0]).setTag(null);
        // Stores the binding on the root so it can be retrieved from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object childBinding, int localFieldId2) {
        return false;
    }
}

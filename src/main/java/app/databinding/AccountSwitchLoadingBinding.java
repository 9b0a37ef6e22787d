/*
 * Binds a layout with a toolbar, a progress bar and an included internet-status layout, and
 * refreshes that include's binding along with its own. The public constructor has mapBindings()
 * fill six slots from the view tree. The private constructor hands slots 1, 5 and 3 to
 * BaseToolbarBinding and starts the first pass through invalidateAll(). In mDirtyFlags, bit 0
 * comes from the include's change notices and bit 1 from invalidateAll(). executeBindings() clears
 * both and runs the include's pass, since no view here depends on a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import sg.gov.lanmerel.parking.R;

public final class AccountSwitchLoadingBinding extends BaseToolbarBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit 0: internet status binding, bit 1: full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Must equal the slot count of 6 passed to mapBindings() in the public constructor.
        INCLUDES = new IncludedLayouts(6);
        final String[] includeLayouts = new String[]{"layout_internet_connection_status"};
        // The view in slot 0 holds the layout_internet_connection_status include, and its binding
        // is placed in slot 1, which becomes internetStatus.
        INCLUDES.setIncludes(0, includeLayouts, new int[]{1}, new int[]{R.layout.layout_internet_connection_status});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_layout, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.button_switch_account, 4);
        VIEWS_WITH_IDS.put(R.id.progressbar_loading, 5);
    }

    public AccountSwitchLoadingBinding(final View root) {
        this(null, root, mapBindings(null, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private AccountSwitchLoadingBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (SingleTextViewBinding) bindings[1], (ProgressBar) bindings[5], (MaterialToolbar) bindings[3]);
        // executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() call internetStatus with no null check, so the layout must supply
        // this include.
        if (internetStatus != null) {
            // Makes the include's rebind requests go through this binding, so one pass refreshes
            // both.
            setContainedBinding(internetStatus);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(internetStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the include also counts, so callers waiting on this binding cover
        // its child too.
        if (internetStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        internetStatus.invalidateAll();
        // The bit is set and the include invalidated first, so the scheduled pass finds work on
        // both.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInternetStatus((SingleTextViewBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 from the include marks bit 0 and is reported as handled; any other id sets
     * nothing and returns false.
     */
    private boolean onChangeInternetStatus(final SingleTextViewBinding SingleTextViewBinding, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        internetStatus.setLifecycleOwner(lifecycleOwner);
    }
}

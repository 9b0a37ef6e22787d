/*
 * Wires six mapped slots of a toolbar layout to AbstractToolbarBinding and keeps the
 * internet-status include's binding refreshed with its own. The private constructor passes slot 1
 * as the include and slot 3 as the toolbar. It then calls invalidateAll(), which sets bit 1,
 * invalidates the include and schedules a pass. executeBindings() clears every bit and runs the
 * include's pending bindings, and hasPendingBindings() reports work on either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;

import sg.gov.lanmerel.parking.R;

/**
 * Binds the account-switch toolbar layout. Its only child binding is the internet status include,
 * which onFieldChange() tracks as local field id 0.
 */
public final class AccountSwitchToolbarBinding extends AbstractToolbarBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit 0: internet status binding, bit 1: full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Must equal the slot count of 6 that the public constructor passes to mapBindings().
        INCLUDES = new IncludedLayouts(6);
        final String[] includeLayouts = new String[]{"layout_internet_connection_status"};
        // Records that the view in slot 0 holds a layout_internet_connection_status include whose
        // binding is placed in slot 1.
        INCLUDES.setIncludes(0, includeLayouts, new int[]{1}, new int[]{R.layout.layout_internet_connection_status});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_layout, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.button_switch_account, 4);
        // Slots 2, 4 and 5 are located by id but not handed to the base class.
        VIEWS_WITH_IDS.put(R.id.progressbar_loading, 5);
    }

    public AccountSwitchToolbarBinding(final View root) {
        this(null, root, mapBindings(null, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private AccountSwitchToolbarBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (SingleTextViewBinding) bindings[1], (MaterialToolbar) bindings[3]);
        // executeBindings(), hasPendingBindings() and invalidateAll() call internetStatus with no null check, so the layout must supply this
        // include.
        if (internetStatus != null) {
            // Joins the include to this binding so its rebind requests are served by this
            // binding's pass.
            setContainedBinding(internetStatus);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with bit 1 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This layout sets no views of its own, so the only work is the include's pass.
        executeBindingsOn(internetStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        internetStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInternetStatus((SingleTextViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInternetStatus(final SingleTextViewBinding SingleTextViewBinding, final int fieldId) {
        // Field id 0 sets bit 0 and returns true; any other field id is ignored.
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
}

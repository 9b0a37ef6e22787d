/*
 * Inflation maps two slots, the root frame and the included status layout. The constructor then
 * ties that child to this binding, so its rebinds, pending state and lifecycle owner follow the
 * parent. With no variables, executeBindings clears the flags and forwards to the child, and
 * invalidateAll marks a full rebind for both.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

/**
 * Binds fragment_delete_account_loading: a FrameLayout root around one included
 * fragment_generic_information, the status screen. Bit 0x1 marks a change reported by that child,
 * and 0x2 marks a full rebind.
 */
public final class FragmentDeleteAccountLoadingBinding extends androidx.databinding.ViewDataBinding {

    public static final IncludedLayouts includes;

    static {
        // Slot 1 pairs with fragment_generic_information, an include of the root (slot 0).
        includes = new IncludedLayouts(2);
        includes.setIncludes(0, new String[] {"fragment_generic_information"}, new int[] {1}
            , new int[] {R.layout.fragment_generic_information});
    }

    public final BaseMessageBinding statusLayout;

    public long dirtyFlags;

    public FragmentDeleteAccountLoadingBinding(View view) {
        // 2 slots: the root plus the one include.
        this(view, mapBindings(null, view, 2, includes, null));
    }

    private FragmentDeleteAccountLoadingBinding(View view, Object[] objects) {
        // 1 reserves local field id 0, which the contained status binding reports through.
        super(null, view, 1);
        statusLayout = (BaseMessageBinding) objects[1];
        // -1 marks every bit until invalidateAll below sets the exact value 2.
        dirtyFlags = -1L;
        if (statusLayout != null) {
            // Registers the child, so its changes reach onFieldChange as local id 0.
            setContainedBinding(statusLayout);
        }
        ((FrameLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The flags are cleared before the child runs, so a change that arrives meanwhile is kept
        // for the next pass.
        executeBindingsOn(statusLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; pending work in the child still
        // makes the whole binding pending.
        return statusLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field 0) in slot 0 counts; anything else returns false and
        // schedules nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it binds is observed too.
        statusLayout.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Binds a registration step: a ScrollView root holding a LinearLayout with two included
 * information layouts, a main layout and two continue buttons. mapBindings fills seven slots: root
 * 0, container 1, includes 2 and 3, layout_main 4 and the buttons 5 and 6. Both includes are
 * linked as contained and receive the execute, invalidate, pending-check and lifecycle-owner
 * calls. dirtyFlags has one bit per include and a third bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import databinding.AddVehicleLandingBinding;
import sg.gov.lanmerel.parking.R;

public final class UserRegistrationOblavoBinding extends AddVehicleLandingBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public UserRegistrationOblavoBinding(final View rootView) {
        this(
            rootView,
            mapBindings(null, rootView, 7, UserRegistrationOblavoBinding.includedLayouts, UserRegistrationOblavoBinding.viewIdMap)
        );
    }


    private UserRegistrationOblavoBinding(final View rootView, final Object[] views) {
        // Arguments follow the parent's order, not slot order. Slot 6 (button_continue_manual) is
        // passed before slot 5 (button_continue_oblavo).
        super(
            (Object)null, rootView, (MaterialButton)views[6], (MaterialButton)views[5], (IconItemBinding)views[2],
            (LinearLayout)views[1], (IconItemBinding)views[3], (ScrollView)views[0]
        );
        // Checks the type of the mapped view that has no field of its own.
        LinearLayout layoutMain = (LinearLayout)views[4];
        this.dirtyFlags = -1L;
        final ViewDataBinding viewTop = this.viewTop;
        if (viewTop != null) {
            // Routes rebinds requested by the top include to this binding; skipped when that slot
            // is null.
            setContainedBinding(viewTop);
        }
        // Clears the container's plain tag; the root's plain tag is cleared a few lines later.
        this.layoutButtons.setTag(null);
        final ViewDataBinding viewBottom = this.viewBottom;
        if (viewBottom != null) {
            setContainedBinding(viewBottom);
        }
        this.scrollRoot.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared first, then the top and bottom includes run their pending bindings, in
        // that order.
        executeBindingsOn(this.viewTop);
        executeBindingsOn(this.viewBottom);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.viewTop.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding's own flags are 0 and the top include has nothing
        // pending.
        return this.viewBottom.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above bits 1 and 2, which onFieldChange sets for local fields 0 and 1.
            this.dirtyFlags = 4L;
        }
        this.viewTop.invalidateAll();
        this.viewBottom.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 sets bit 1 and local field 1 sets bit 2, each only when fieldId is 0;
        // other local fields return false. Example: onFieldChange(1, include, 0) ORs in 2 and
        // returns true, while fieldId 4 returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                // The cast throws ClassCastException for an object that is not an IconItemBinding.
                IconItemBinding layoutButtonBarBinding = (IconItemBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    changed = true;
                }
                return changed;
            }
        }
        else {
            IconItemBinding layoutButtonBarBinding2 = (IconItemBinding)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                changed = true;
            }
            return changed;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes take the same lifecycle owner as this binding.
        this.viewTop.setLifecycleOwner(lifecycleOwner);
        this.viewBottom.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Seven slots, the same count given to mapBindings. Both includes sit inside slot 1 and
        // land in slots 2 and 3.
        includedLayouts = new IncludedLayouts(7);
        String[] array = { "layout_user_registration_information", "layout_user_registration_information" };
        UserRegistrationOblavoBinding.includedLayouts.setIncludes(1, array, new int[] { 2, 3 }, new int[] {
            R.layout.layout_user_registration_information, R.layout.layout_user_registration_information });

        viewIdMap = new SparseIntArray();
        // layout_main takes slot 4, button_continue_oblavo slot 5 and button_continue_manual slot
        // 6.
        UserRegistrationOblavoBinding.viewIdMap.put(R.id.layout_main, 4);
        UserRegistrationOblavoBinding.viewIdMap.put(R.id.button_continue_oblavo, 5);
        UserRegistrationOblavoBinding.viewIdMap.put(R.id.button_continue_manual, 6);
    }
}

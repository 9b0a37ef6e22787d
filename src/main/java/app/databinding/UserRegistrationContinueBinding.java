/*
 * Binds a registration step: a ScrollView root holding a LinearLayout with three included
 * information layouts, a main layout and a continue button. mapBindings fills seven slots: root 0,
 * container 1, includes 2 to 4, layout_main 5 and button_continue 6. Each include is linked as
 * contained and receives the execute, invalidate, pending-check and lifecycle-owner calls.
 * dirtyFlags holds one bit per include plus a fourth bit set by invalidateAll.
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

import sg.gov.lanmerel.parking.R;

public final class UserRegistrationContinueBinding extends ScrollActionBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public UserRegistrationContinueBinding(View rootView) {
        this(
            rootView,
            mapBindings(null,
                rootView, 7, UserRegistrationContinueBinding.includedLayouts, UserRegistrationContinueBinding.viewIdMap
            )
        );
    }

    static {
        // length is the base for the slot numbers below. Includes go at length - 1 to length + 1
        // (2, 3, 4), and ids at length + 2 and length + 3 (5, 6).
        final int length = 3;
        // 3 + 4 gives seven slots, matching the count passed to mapBindings.
        includedLayouts = new IncludedLayouts(length + 4);
        String layout_user_registration_information = "layout_user_registration_information";
        // All three includes use the same layout and sit inside the view in slot 1.
        UserRegistrationContinueBinding.includedLayouts.setIncludes(
            1,
            new String[] { "layout_user_registration_information", layout_user_registration_information, layout_user_registration_information },
            new int[] { length - 1, length, length + 1 },
            new int[] {
                R.layout.layout_user_registration_information,
                R.layout.layout_user_registration_information,
                R.layout.layout_user_registration_information }
        );
        viewIdMap = new SparseIntArray();
        UserRegistrationContinueBinding.viewIdMap.put(R.id.layout_main, length + 2);
        UserRegistrationContinueBinding.viewIdMap.put(R.id.button_continue, length + 3);
    }

    private UserRegistrationContinueBinding(View rootView, Object[] views) {
        // The parent takes slots in its own order: button (6), an include (2), container (1),
        // includes 4 and 3, then the root (0).
        super(
            (Object)null, rootView, (MaterialButton)views[6], (IconItemBinding)views[2], (LinearLayout)views[1],
            (IconItemBinding)views[4], (IconItemBinding)views[3], (ScrollView)views[0]
        );
        // Checks the type of the mapped view that has no field of its own.
        LinearLayout layoutMain = (LinearLayout)views[5];
        this.dirtyFlags = -1L;
        ViewDataBinding containingBinding1 = this.viewTop;
        if (containingBinding1 != null) {
            // Without this link, a rebind requested by the include would not be routed to this
            // binding.
            setContainedBinding(containingBinding1);
        }
        this.layoutContainer.setTag(null);
        ViewDataBinding containingBinding2 = this.viewMiddle;
        if (containingBinding2 != null) {
            setContainedBinding(containingBinding2);
        }
        ViewDataBinding containingBinding3 = this.viewBottom;
        if (containingBinding3 != null) {
            setContainedBinding(containingBinding3);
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
        // Runs after this binding's flags are cleared, visiting the includes in the order top,
        // bottom, middle.
        executeBindingsOn(this.viewTop);
        executeBindingsOn(this.viewBottom);
        executeBindingsOn(this.viewMiddle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked under the lock, and the includes outside it. Checking stops at the
        // first include that reports pending work.
        if (this.viewTop.hasPendingBindings()) {
            return true;
        }
        if (this.viewBottom.hasPendingBindings()) {
            return true;
        }
        return this.viewMiddle.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 sits above bits 1, 2 and 4, which onFieldChange sets for local fields 0, 1 and
            // 2.
            this.dirtyFlags = 8L;
        }
        this.viewTop.invalidateAll();
        this.viewBottom.invalidateAll();
        this.viewMiddle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int index, Object o, int dirtyBitMask) {
        boolean changed = false;
        // The local field index chooses the bit: 0 sets 1, 1 sets 2, 2 sets 4, and any other index
        // returns false. Example: onFieldChange(1, include, 0) ORs in 2 and returns true.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    changed = false;
                } else {
                    // The cast throws ClassCastException if o is not an IconItemBinding, before
                    // the mask is checked.
                    IconItemBinding layoutButtonBarBinding = (IconItemBinding) o;
                    // A nonzero dirtyBitMask returns false and leaves dirtyFlags unchanged.
                    if (dirtyBitMask != 0) return false;
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
            } else {
                IconItemBinding layoutButtonBarBinding = (IconItemBinding) o;
                if (dirtyBitMask != 0) changed = false;
                else {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    changed = true;
                }
            }
        } else {
            IconItemBinding layoutButtonBarBinding = (IconItemBinding) o;
            if (dirtyBitMask != 0) changed = false;
            else {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include takes this binding's lifecycle owner.
        this.viewTop.setLifecycleOwner(lifecycleOwner);
        this.viewBottom.setLifecycleOwner(lifecycleOwner);
        this.viewMiddle.setLifecycleOwner(lifecycleOwner);
    }
}

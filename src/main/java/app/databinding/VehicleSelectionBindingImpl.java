/*
 * Binds the vehicle selection screen: a close button, a divider, the vehicle list, a progress bar
 * and an included warning message layout held in itemSelector. The screen has no bound expressions
 * of its own and forwards invalidation, pending checks, lifecycle owner and execution to
 * itemSelector. A change reported by the included binding arrives as local field 0 and sets bit
 * 0x1. invalidateAll() sets bit 0x4, which has no field behind it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class VehicleSelectionBindingImpl extends ListBaseBinding  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 matches the number of slots passed to mapBindings().
        includes = new IncludedLayouts(8);
        String[] stringArray = new String[]{"layout_warning_message"};
            // The LinearLayout in slot 1 holds one include of layout_warning_message, and its
            // binding goes into slot 2.
            includes.setIncludes(
            1
            ,stringArray
            ,new int[]{2}
            ,new int[]{R.layout.layout_warning_message}
            );
        sViewsWithIds = new SparseIntArray();
        // The toolbar gets slot 3 but is not passed to the superclass.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.action_close, 4);
        sViewsWithIds.put(R.id.divider_alert, 5);
        sViewsWithIds.put(R.id.list_vehicle, 6);
        sViewsWithIds.put(R.id.progressbar_loading, 7);
    }

    public VehicleSelectionBindingImpl(View root) {
        this(root, mapBindings(null, root, 8, includes, sViewsWithIds));
    }
    private VehicleSelectionBindingImpl(View root, Object[] bindings) {
        // bindings[5] is cast only to View, so the divider may be any View type.
        super(null, root
            , (ImageButton) bindings[4]
            , (View) bindings[5]
            , (WarningMessageBaseBinding) bindings[2]
            , (RecyclerView) bindings[6]
            , (ProgressBar) bindings[7]
            );
        // the included layout reports its changes to this binding
        androidx.databinding.ViewDataBinding contained = this.itemSelector;
        // Registration only happens when the included binding was found.
        if (contained != null) {
            setContainedBinding(contained);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the included binding's pending work is run.
        executeBindingsOn(itemSelector);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either this binding or the included one has work left.
        if (itemSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both are refreshed in one pass.
        itemSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable is accepted.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, itemSelector, is watched. Its whole-object change (fieldId 0) sets
        // 0x1, and anything else is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        itemSelector.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSelector
        flag 2 (0x4L): null
    flag mapping end*/
}

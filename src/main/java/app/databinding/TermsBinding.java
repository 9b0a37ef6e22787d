/*
 * Binds a terms layout made of a title, two checkbox and condition pairs, a delete button and an
 * included warning message, with no variables of its own. The constructor maps nine slots and
 * registers the warning-message binding as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also pass to that include. executeBindings does nothing
 * except run the include's pending bindings, so the only state tracked here is whether the include
 * or the initial bind needs a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import sg.gov.lanmerel.parking.R;

public final class TermsBinding extends FragmentDeleteAccountBinding  {

    // Included layouts
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the linear layout that holds the warning include in slot
        // 2, and 3 to 8 come from the id map below.
        sIncludes = new IncludedLayouts(9);
        String[] includeLayoutNames = {"layout_warning_message"};
        sIncludes.setIncludes(1, includeLayoutNames,
                new int[] {2},
                new int[] {R.layout.layout_warning_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTextTitle, 3);
        sViewsWithIds.put(R.id.checkbox_item_1, 4);
        sViewsWithIds.put(R.id.tvCondition1, 5);
        sViewsWithIds.put(R.id.checkbox_item_2, 6);
        sViewsWithIds.put(R.id.tvCondition2, 7);
        sViewsWithIds.put(R.id.btn_delete_acc, 8);
    }

    // 0x1: included layout changed, 0x2: initial bind
    public long mDirtyFlags = -1L;


    public TermsBinding(View view) {

        this(null, view, mapBindings(null, view, 9, sIncludes, sViewsWithIds));
    }
    private TermsBinding(Object bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: button 8, checkboxes 4
        // and 6, include 2, condition texts 5 and 7, title 3.
        super(bindingComponent, view,
                (MaterialButton) bindings[8], (CheckBox) bindings[4], (CheckBox) bindings[6], (WarningMessageBaseBinding) bindings[2], (MaterialTextView) bindings[5], (MaterialTextView) bindings[7], (MaterialTextView) bindings[3]);

        // link the included binding back to this one
        ViewDataBinding includedBinding = this.warningMessage;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resets the include too, so its first pass also runs.
        warningMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (warningMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        warningMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the warning include. A whole-object change (fieldId 0) sets 0x1 and requests a
        // rebind; other slots and field ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        WarningMessageBaseBinding warningMessageValue = (WarningMessageBaseBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dirty bits are cleared but never tested; the include runs on every pass.
        executeBindingsOn(warningMessage);
    }
}

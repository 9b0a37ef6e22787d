/*
 * Binds a scrolling profile screen made of 17 included layouts, three item_profile_header and
 * fourteen item_profile_row, and binds no values of its own. The static table tells mapBindings()
 * where each include sits, and the constructor passes the resulting bindings to the base class and
 * makes this binding their container. Pending checks, invalidation, execution and lifecycle owner
 * changes are each forwarded to all 17 includes in one fixed order. A change reported by an
 * include sets one dirty bit per local field, and executeBindings() clears them all before it runs
 * the includes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import sg.gov.lanmerel.parking.R;

public final class ProfileInfoBinding extends FormBaseBinding2 {

    /**
     * Sized 19 to match the count passed to mapBindings() in the constructor. Slots 0 and 1 are the scroll
     * view and its layout, and slots 2 to 18 are the includes.
     */
    public static final IncludedLayouts PROFILE_INCLUDES =
            new IncludedLayouts(19);

    /**
     * All bits are set until the constructor body calls invalidateAll(), which replaces the value with
     * 0x20000.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The layout names are in slot order. Headers sit at positions 0, 9 and 13, which become
        // slots 2, 11 and 15, and every other position is a row.
        final String[] includes = new String[17];
        includes[0] = "item_profile_header";
        includes[1] = "item_profile_row";
        includes[2] = "item_profile_row";
        includes[3] = "item_profile_row";
        includes[4] = "item_profile_row";
        includes[5] = "item_profile_row";
        includes[6] = "item_profile_row";
        includes[7] = "item_profile_row";
        includes[8] = "item_profile_row";
        includes[9] = "item_profile_header";
        includes[10] = "item_profile_row";
        includes[11] = "item_profile_row";
        includes[12] = "item_profile_row";
        includes[13] = "item_profile_header";
        includes[14] = "item_profile_row";
        includes[15] = "item_profile_row";
        includes[16] = "item_profile_row";
        // The first argument, 1, is the slot of the LinearLayout that holds the includes. The
        // three arrays run in parallel: position i has layout name i, slot i + 2 and the matching
        // layout id, so an edit to one array must be made to the others at the same position.
        PROFILE_INCLUDES.setIncludes(1,
            includes,
            new int[] {2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18},
            new int[] {R.layout.item_profile_header,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_header,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_header,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row});
    }

    public ProfileInfoBinding(View root) {
        // No id map is passed, so every view comes either from a binding tag (slots 0 and 1) or
        // from the include table (slots 2 to 18).
        this(root, mapBindings(null, root, 19, PROFILE_INCLUDES, null));
    }
    private ProfileInfoBinding(View root, Object[] bindings) {
        // Slots 2, 11 and 15 hold the header includes and are cast to TextBaseBinding, and the
        // other fourteen include slots are rows cast to AbstractIconLabelBinding. The arguments
        // follow the base constructor's parameter order, so slots appear out of sequence and slots
        // 0 and 1 are not passed at all.
        super(null, root, (TextBaseBinding) bindings[15], (AbstractIconLabelBinding) bindings[16], (TextBaseBinding) bindings[2], (AbstractIconLabelBinding) bindings[8], (AbstractIconLabelBinding) bindings[9], (AbstractIconLabelBinding) bindings[13], (AbstractIconLabelBinding) bindings[12], (TextBaseBinding) bindings[11], (AbstractIconLabelBinding) bindings[10], (AbstractIconLabelBinding) bindings[3], (AbstractIconLabelBinding) bindings[5], (AbstractIconLabelBinding) bindings[4], (AbstractIconLabelBinding) bindings[18], (AbstractIconLabelBinding) bindings[7], (AbstractIconLabelBinding) bindings[14], (AbstractIconLabelBinding) bindings[17], (AbstractIconLabelBinding) bindings[6]);
        // Null is tolerated here. However, hasPendingBindings(), invalidateAll(), executeBindings() and setLifecycleOwner() call every include without a
        // check, so all 17 must be present.
        if (headerLabel != null) {
            // setContainedBinding() makes this binding the include's container, so rebinds asked
            // for by the include are handled through this binding.
            setContainedBinding(headerLabel);
        }
        if (headerValue != null) {
            setContainedBinding(headerValue);
        }
        if (row1Label != null) {
            setContainedBinding(row1Label);
        }
        if (row1Value != null) {
            setContainedBinding(row1Value);
        }
        if (row2Label != null) {
            setContainedBinding(row2Label);
        }
        if (row2Value != null) {
            setContainedBinding(row2Value);
        }
        if (row3Value != null) {
            setContainedBinding(row3Value);
        }
        if (row4Label != null) {
            setContainedBinding(row4Label);
        }
        if (row4Value != null) {
            setContainedBinding(row4Value);
        }
        if (row5Label != null) {
            setContainedBinding(row5Label);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        if (row5Value != null) {
            setContainedBinding(row5Value);
        }
        if (row6Label != null) {
            setContainedBinding(row6Label);
        }
        if (row6Value != null) {
            setContainedBinding(row6Value);
        }
        if (row7Label != null) {
            setContainedBinding(row7Label);
        }
        if (row7Value != null) {
            setContainedBinding(row7Value);
        }
        if (row8Label != null) {
            setContainedBinding(row8Label);
        }
        if (row8Value != null) {
            setContainedBinding(row8Value);
        }
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // This runs last, after every include has its container, because it calls invalidateAll()
        // on each include and then requests a rebind.
        invalidateAll();
    }
    /**
     * Returns true if this binding's own flags are nonzero or if any of the 17 includes returns
     * true from hasPendingBindings(). Checking stops at the first true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in a fixed order that the other forwarding methods repeat.
        if (row1Label.hasPendingBindings()) {
            return true;
        }
        if (row5Label.hasPendingBindings()) {
            return true;
        }
        if (row6Label.hasPendingBindings()) {
            return true;
        }
        if (row5Value.hasPendingBindings()) {
            return true;
        }
        if (row8Value.hasPendingBindings()) {
            return true;
        }
        if (row7Label.hasPendingBindings()) {
            return true;
        }
        if (row1Value.hasPendingBindings()) {
            return true;
        }
        if (row2Label.hasPendingBindings()) {
            return true;
        }
        if (row4Value.hasPendingBindings()) {
            return true;
        }
        if (row4Label.hasPendingBindings()) {
            return true;
        }
        if (row3Value.hasPendingBindings()) {
            return true;
        }
        if (row2Value.hasPendingBindings()) {
            return true;
        }
        if (row7Value.hasPendingBindings()) {
            return true;
        }
        if (headerLabel.hasPendingBindings()) {
            return true;
        }
        if (headerValue.hasPendingBindings()) {
            return true;
        }
        if (row8Label.hasPendingBindings()) {
            return true;
        }
        if (row6Value.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x20000 is bit 17, just above the per-include bits 0x1 to 0x10000, so it never overlaps an
     * include flag. invalidateAll() is then called on each include, in the same order that
     * hasPendingBindings() checks them.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }
        row1Label.invalidateAll();
        row5Label.invalidateAll();
        row6Label.invalidateAll();
        row5Value.invalidateAll();
        row8Value.invalidateAll();
        row7Label.invalidateAll();
        row1Value.invalidateAll();
        row2Label.invalidateAll();
        row4Value.invalidateAll();
        row4Label.invalidateAll();
        row3Value.invalidateAll();
        row2Value.invalidateAll();
        row7Value.invalidateAll();
        headerLabel.invalidateAll();
        headerValue.invalidateAll();
        row8Label.invalidateAll();
        row6Value.invalidateAll();
        // A single rebind is requested after all 17 includes are invalidated, so one pass of
        // executeBindings() covers them all.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets flag 1 << n: for example case 5 sets 0x20 and case 16 sets 0x10000.
        // Cases 2, 7 and 13 are the header includes and go through onChangeHeader(). Any id
        // outside 0 to 16 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x1L);
            case 1 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x2L);
            case 2 :
                return onChangeHeader((TextBaseBinding) object, fieldId, 0x4L);
            case 3 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x8L);
            case 4 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x10L);
            case 5 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x20L);
            case 6 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x40L);
            case 7 :
                return onChangeHeader((TextBaseBinding) object, fieldId, 0x80L);
            case 8 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x100L);
            case 9 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x200L);
            case 10 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x400L);
            case 11 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x800L);
            case 12 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x1000L);
            case 13 :
                return onChangeHeader((TextBaseBinding) object, fieldId, 0x2000L);
            case 14 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x4000L);
            case 15 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x8000L);
            case 16 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x10000L);
        }
        return false;
    }
    // Sets the given dirty flag for an included row when fieldId is 0.
    private boolean onChangeRow(AbstractIconLabelBinding row, int fieldId, long flag) {
        // Only fieldId 0 counts as a change; returning true lets the base class request a rebind.
        // Any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    // Sets the given dirty flag for an included header when fieldId is 0.
    private boolean onChangeHeader(TextBaseBinding header, int fieldId, long flag) {
        // Same rule as onChangeRow(), with only the parameter type differing: fieldId 0 sets the
        // flag and returns true, anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags without reading them, since this layout binds no values of its own, then
     * calls executePendingBindings() on each include.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Because no bit is tested, a change from any one include leads to the same work:
            // every include below is run.
            mDirtyFlags = 0;
        }
        // The includes run in the same order used by hasPendingBindings() and invalidateAll().
        executeBindingsOn(row1Label);
        executeBindingsOn(row5Label);
        executeBindingsOn(row6Label);
        executeBindingsOn(row5Value);
        executeBindingsOn(row8Value);
        executeBindingsOn(row7Label);
        executeBindingsOn(row1Value);
        executeBindingsOn(row2Label);
        executeBindingsOn(row4Value);
        executeBindingsOn(row4Label);
        executeBindingsOn(row3Value);
        executeBindingsOn(row2Value);
        executeBindingsOn(row7Value);
        executeBindingsOn(headerLabel);
        executeBindingsOn(headerValue);
        executeBindingsOn(row8Label);
        executeBindingsOn(row6Value);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner goes to the base class first and then to every include, so LiveData bound
        // inside the includes is observed with the same lifecycle as this screen.
        super.setLifecycleOwner(owner);
        row1Label.setLifecycleOwner(owner);
        row5Label.setLifecycleOwner(owner);
        row6Label.setLifecycleOwner(owner);
        row5Value.setLifecycleOwner(owner);
        row8Value.setLifecycleOwner(owner);
        row7Label.setLifecycleOwner(owner);
        row1Value.setLifecycleOwner(owner);
        row2Label.setLifecycleOwner(owner);
        row4Value.setLifecycleOwner(owner);
        row4Label.setLifecycleOwner(owner);
        row3Value.setLifecycleOwner(owner);
        row2Value.setLifecycleOwner(owner);
        row7Value.setLifecycleOwner(owner);
        headerLabel.setLifecycleOwner(owner);
        headerValue.setLifecycleOwner(owner);
        row8Label.setLifecycleOwner(owner);
        row6Value.setLifecycleOwner(owner);
    }
}

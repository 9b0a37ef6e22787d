/*
 * Binds a LinearLayout that holds a primary and a secondary button. mapBindings places them in
 * slots 1 and 2 by id, and the constructor passes them to DualButtonBinding in that order. With no
 * variables, rebinding only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.R;

public final class PrimarySecondaryButtonsBinding extends DualButtonBinding {

    /**
     * button_primary maps to slot 1 and button_secondary to slot 2. Slot 0 holds the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public PrimarySecondaryButtonsBinding(View view) {
        this(view,
            mapBindings(null, view, 3, null, PrimarySecondaryButtonsBinding.viewIdMap)
        );
    }

    private PrimarySecondaryButtonsBinding(View view, final Object[] array) {

        // Slot 1 becomes primaryButton and slot 2 becomes secondaryButton, matching the parent's
        // parameter order.
        super((Object)null, view, (MaterialButton) array[1], (MaterialButton) array[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout)array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, because hasPendingBindings only compares against 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        PrimarySecondaryButtonsBinding.viewIdMap.put(R.id.button_primary, 1);
        PrimarySecondaryButtonsBinding.viewIdMap.put(R.id.button_secondary, 2);
    }
}

/*
 * Binds a payment-cards screen whose only dynamic part is a warning-message include; the list,
 * add-card row and progress bar are only located and stored. The public constructor fills eight
 * slots through mapBindings(), and the private one hands slots 3, 2, 1, 6 and 7 to
 * BaseCardListBinding before scheduling the first pass. invalidateAll() sets bit 1 and invalidates
 * the include. executeBindings() clears the bits and runs the include's pass, and notices from the
 * include set bit 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class PaymentCardsBinding extends BaseCardListBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit 0: warning message binding, bit 1: full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Must equal the slot count of 8 passed to mapBindings(). Slot 7, the progress bar, is the highest
        // index used.
        INCLUDES = new IncludedLayouts(8);
        final String[] includeLayouts = new String[]{"layout_warning_message"};
        // The include sits in slot 1, the paymentLayout view, and its binding is placed in slot 2.
        INCLUDES.setIncludes(1, includeLayouts, new int[]{2}, new int[]{R.layout.layout_warning_message});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_add_card, 3);
        VIEWS_WITH_IDS.put(R.id.imageview_add_payment, 4);
        // Slots 4 and 5 are located by id but not stored.
        VIEWS_WITH_IDS.put(R.id.textview_add_payment, 5);
        VIEWS_WITH_IDS.put(R.id.list_card_payments, 6);
        VIEWS_WITH_IDS.put(R.id.progressbar_loading, 7);
    }

    public PaymentCardsBinding(final View root) {
        this(null, root, mapBindings(null, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private PaymentCardsBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[3], (WarningMessageBaseBinding) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[6], (ProgressBar) bindings[7]);
        // executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() call warningMessage with no null check, so the layout must supply
        // this include.
        if (warningMessage != null) {
            // Makes the include's rebind requests run through this binding's pass.
            setContainedBinding(warningMessage);
        }
        paymentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with bit 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // No view here reads a bit, so clearing the flags and running the include is all the work.
        executeBindingsOn(warningMessage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work also keeps this binding pending.
        if (warningMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        warningMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWarningMessage((WarningMessageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWarningMessage(final WarningMessageBaseBinding WarningMessageBaseBinding, final int fieldId) {
        // Field id 0 sets bit 0 and is reported as handled; other ids change nothing.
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
        warningMessage.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Binds the parking session detail layout. The constructor maps 24 views into fixed slots and
 * passes them to ParkingSessionBinding in that constructor's parameter order, not in slot order.
 * The binding then tracks only one dirty bit, which invalidateAll() sets and executeBindings()
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import sg.gov.lanmerel.parking.R;

/**
 * Holds 24 views with no bound expressions. Index 0 is the root and indexes 1 to 23 come from the
 * id table, so executeBindings() only has flags to clear.
 */
public final class ParkingSessionBindingImpl extends ParkingSessionBinding  {

    /**
     * Each id gets a fixed slot from 1 to 23. Slot 0 is the root LinearLayout, which has no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar_loading, 1);
        sViewsWithIds.put(R.id.textview_duration, 2);
        sViewsWithIds.put(R.id.textview_cost, 3);
        sViewsWithIds.put(R.id.textview_season_parking, 4);
        sViewsWithIds.put(R.id.redeem_row, 5);
        sViewsWithIds.put(R.id.redeem_status, 6);
        sViewsWithIds.put(R.id.textview_waived_amount, 7);
        sViewsWithIds.put(R.id.redeem_banner, 8);
        sViewsWithIds.put(R.id.textview_final_cost, 9);
        sViewsWithIds.put(R.id.textview_started_label, 10);
        sViewsWithIds.put(R.id.textview_started_time, 11);
        sViewsWithIds.put(R.id.textview_ended_label, 12);
        sViewsWithIds.put(R.id.textview_ended_time, 13);
        sViewsWithIds.put(R.id.location_row, 14);
        sViewsWithIds.put(R.id.textview_location, 15);
        sViewsWithIds.put(R.id.textview_plate_number, 16);
        sViewsWithIds.put(R.id.textview_session_id, 17);
        sViewsWithIds.put(R.id.textview_bill_id, 18);
        sViewsWithIds.put(R.id.textview_payment_declined, 19);
        sViewsWithIds.put(R.id.textview_payment_approved, 20);
        sViewsWithIds.put(R.id.refund_row, 21);
        sViewsWithIds.put(R.id.textview_refund_bill_id, 22);
        sViewsWithIds.put(R.id.textview_refund_date, 23);
    }

    public ParkingSessionBindingImpl(View root) {
        // 24 is the root plus the 23 id entries.
        this(root, mapBindings(null, root, 24, null, sViewsWithIds));
    }
    private ParkingSessionBindingImpl(View root, Object[] bindings) {
        // The arguments follow the superclass parameter list, not slot numbers. The second is
        // bindings[14] (location_row), the third bindings[1] (the progress bar) and the fourth
        // bindings[8] (redeem_banner). Where two arguments have different types, reordering them
        // fails the cast with ClassCastException. Two TextViews, for example bindings[2] and
        // bindings[3], would swap with no error.
        super(null, root
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[14]
            , (LinearProgressIndicator) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            );
        this.amountDetailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * With nothing to apply, clearing the flags is enough to make hasPendingBindings() return false
     * afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 has no field behind it. It only keeps hasPendingBindings() true until the
            // next executeBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable is accepted.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever recorded.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds a bottom sheet layout that has no data expressions, so the binding only finds its views
 * and tracks whether a rebind was asked for. mapBindings returns a 12-slot array: slot 0 is the
 * root container, and viewIds places each listed view id at one of slots 1 to 11. Three of those
 * views go to the base class. The constructor ends with invalidateAll(), which sets the single
 * flag bit and calls requestRebind(); the pass that follows runs executeBindings(), which only
 * clears that bit. setVariable and onFieldChange always return false because there are no
 * variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import bindings.FragmentBillsInfoBottomSheetBinding;
import sg.gov.lanmerel.parking.R;

public final class BillsInfoBinding extends FragmentBillsInfoBottomSheetBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. For example,
     * R.id.action_close maps to 2, so objects[2] is the view passed on as the ImageButton.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll() overwrites it with 1 before
     * any pass runs.
     */
    public long pendingFlags = -1L;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.action_close, 2);
        viewIds.put(R.id.divider, 3);
        viewIds.put(R.id.textview_bills_batched, 4);
        viewIds.put(R.id.imageview_parking_session, 5);
        viewIds.put(R.id.imageview_arrow, 6);
        viewIds.put(R.id.imageview_bills, 7);
        viewIds.put(R.id.textview_bills_why_do_we, 8);
        viewIds.put(R.id.textview_bills_to_reduce, 9);
        viewIds.put(R.id.textview_bills_what_happens, 10);
        viewIds.put(R.id.textview_bills_in_the_event, 11);
    }

    public BillsInfoBinding(View view) {
        // Twelve slots: the root at 0 plus the eleven ids registered in the static block.
        this(
                view,
                mapBindings(null,
                        view, 12, null, viewIds));
    }

    private BillsInfoBinding(View view, Object[] objects) {
        super(
                null,
                view,
                (ImageButton) objects[2],
                (LinearLayout) objects[0],
                (TextView) objects[4]);

        // Unbound views, cast only to verify their types.
        View dividerView = (View) objects[3];
        ImageView arrowImage = (ImageView) objects[6];
        ImageView billsImage = (ImageView) objects[7];
        ImageView parkingSessionImage = (ImageView) objects[5];
        TextView inTheEventText = (TextView) objects[11];
        TextView toReduceText = (TextView) objects[9];
        TextView whatHappensText = (TextView) objects[10];
        TextView whyDoWeText = (TextView) objects[8];
        MaterialToolbar toolbar = (MaterialToolbar) objects[1];
        this.layoutContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Single bit. It stays set until executeBindings() clears it.
            this.pendingFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object binding, int fieldValue) {
        return false;
    }
}

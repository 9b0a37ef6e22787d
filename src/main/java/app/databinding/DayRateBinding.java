/*
 * Binds the day-rate layout by finding its views through the id table, passing them to the base
 * class and marking itself fully dirty. It has no variables and no expressions, so a rebind only
 * clears the dirty flags. Its only state is the dirtyFlags word, guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class DayRateBinding extends DayRateBaseBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
        // RelativeLayout, so seven slots are requested.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textview_day_of_the_week, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.textview_rate_not_available, 3);
        viewsWithIds.put(R.id.textview_parking_rate_charging, 4);
        viewsWithIds.put(R.id.textview_parking_rate_max_charge_day, 5);
        viewsWithIds.put(R.id.progressbar_loading, 6);
    }

    public long dirtyFlags;

    public DayRateBinding(View view) {
        this(
            view,
            mapBindings(null, view, 7, null, viewsWithIds)
        );
    }

    private DayRateBinding(View view, Object[] objects) {
        super(null, view, (RecyclerView) objects[2], (TextView) objects[1], (TextView) objects[4]
            , (TextView) objects[5], (TextView) objects[3]);

        // Starts with every bit set; invalidateAll then narrows it to 1, which still counts as
        // pending.
        dirtyFlags = -1L;

        final ProgressBar progressbarLoading = (ProgressBar) objects[6];

        ((RelativeLayout) objects[0]).setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object childBinding, int localFieldId2) {
        return false;
    }
}

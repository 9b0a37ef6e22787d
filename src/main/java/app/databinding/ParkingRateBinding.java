/*
 * Binds a parking-rate row of three text views (time, info and rate) inside a root
 * ConstraintLayout. The texts are found through the id table, but nothing is bound to them. The
 * whole binding cycle is therefore: the constructor sets dirtyFlags and requests a rebind,
 * executeBindings clears the flags, and hasPendingBindings reports whether that has happened.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import sg.gov.lanmerel.parking.R;

public final class ParkingRateBinding extends PlainBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textview_parking_time, 1);
        viewsWithIds.put(R.id.textview_info, 2);
        viewsWithIds.put(R.id.textview_rate, 3);
    }

    public long dirtyFlags;

    public ParkingRateBinding(View view) {
        // Asks mapBindings for four slots: the root at 0 and the three ids at 1 to 3.
        this(
            view,
            mapBindings(null, view, 4, null, viewsWithIds)
        );
    }

    private ParkingRateBinding(View view, Object[] objects) {
        super(null, view);

        dirtyFlags = -1L;

        final MaterialTextView info = (MaterialTextView) objects[2];
        final MaterialTextView parkingTime = (MaterialTextView) objects[1];
        final MaterialTextView rate = (MaterialTextView) objects[3];

        ((ConstraintLayout) objects[0]).setTag(null);
        // Records this binding on the root view for later lookup.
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
        // Returns false for every field, because nothing is observed.
        return false;
    }
}

/*
 * Binds fragment_parking_rates by view id. mapBindings fills seven slots, the root at 0 and the
 * six id'd views at the indexes in viewsWithIds, and the constructor passes slots 1 to 6 in order
 * to ParkingRatesBinding. dirtyFlags is a single bit: invalidateAll sets it and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.gov.lanmerel.parking.R;

/**
 * Binds fragment_parking_rates. It has no bindable values, so executeBindings only clears the
 * flag.
 */
public final class FragmentParkingRatesBinding extends ParkingRatesBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot index; the constructor's casts rely on these, e.g.
        // tab_layout at 5 is cast to TabLayout and viewpager at 6 to ViewPager2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.action_close, 1);
        viewsWithIds.put(R.id.imageview_icon, 2);
        viewsWithIds.put(R.id.location_row, 3);
        viewsWithIds.put(R.id.textview_location, 4);
        viewsWithIds.put(R.id.tab_layout, 5);
        viewsWithIds.put(R.id.viewpager, 6);
    }

    public long dirtyFlags;

    public FragmentParkingRatesBinding(View view) {
        // 7 = the root plus six ids; there are no includes.
        this(view, mapBindings(null, view, 7, null, viewsWithIds));
    }

    private FragmentParkingRatesBinding(View view, Object[] objects) {
        super(null, view, (ImageButton) objects[1], (ImageView) objects[2], (LinearLayout) objects[3]
            , (TextView) objects[4], (TabLayout) objects[5], (ViewPager2) objects[6]);
        // -1 holds every bit until invalidateAll sets the single bit 1.
        dirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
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
            // True from construction until the first executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever schedules a rebind.
        return false;
    }
}

/*
 * Binds a parking-rate layout that has no data expressions; it only finds its views and tracks
 * whether a rebind is pending. mapBindings fills five slots, the LinearLayout root at 0 and four
 * id-mapped views at 1 to 4, but none of them goes to the base class. The constructor ends with
 * invalidateAll(), and the pass it requests runs executeBindings(), which only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.R;

public final class ParkingRateBinding2 extends PlainBinding {

    /**
     * For example, R.id.button_parking_rate maps to 4, so objects[4] is the view cast to
     * MaterialButton.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 1.
     */
    public long pendingFlags = -1L;

    static {
        viewIds.put(R.id.button_season_parking, 1);
        viewIds.put(R.id.textview_vehicle_body, 2);
        viewIds.put(R.id.textview_subtext_spannable, 3);
        viewIds.put(R.id.button_parking_rate, 4);
    }

    public ParkingRateBinding2(View view) {
        this(
                view,
                mapBindings(null,
                        view, 5, null, viewIds));
    }

    private ParkingRateBinding2(View view, Object[] objects) {
        // The base class takes only the component and the root, so the slot views are held only as
        // locals.
        super(null, view);
        // Unbound views, cast only to verify their types.
        MaterialButton parkingRateButton = (MaterialButton) objects[4];
        Button seasonParkingButton = (Button) objects[1];
        TextView subtextView = (TextView) objects[3];
        TextView vehicleBodyText = (TextView) objects[2];
        ((LinearLayout) objects[0]).setTag(null);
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
            // 1 is the only bit this binding uses. hasPendingBindings() reports true until
            // executeBindings() clears it.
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

/*
 * Binds a vehicle-list screen that has no data expressions of its own but includes the same
 * warning-message layout twice. The static setup tells mapBindings that the view at slot 1 holds
 * both includes, at slots 2 and 3, so their bindings come back in those slots. Every operation
 * fans out to the two included bindings. The constructor links them as contained bindings,
 * executeBindings() runs theirs and hasPendingBindings() asks them. invalidateAll() resets them,
 * and setLifecycleOwner() forwards the owner to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.FragmentManageVehicleListBinding;
import sg.gov.lanmerel.parking.R;

public final class VehicleListBinding extends FragmentManageVehicleListBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 4.
     */
    public long pendingFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(11);
        String[] includedNames = {"layout_warning_message", "layout_warning_message"};
        // Registers two includes for the view at slot 1, both of the same layout, whose bindings
        // land at slots 2 and 3 of the 11-slot array.
        includedLayouts.setIncludes(1,
                includedNames,
                new int[]{2, 3},
                new int[]{
                        R.layout.layout_warning_message,
                        R.layout.layout_warning_message});

        viewIds = new SparseIntArray();
        // Slots 4 to 10 come from view ids. For example, R.id.list_vehicle at 9 is passed on as
        // the RecyclerView.
        viewIds.put(R.id.swiperefresh, 4);
        viewIds.put(R.id.layout_add_vehicle, 5);
        viewIds.put(R.id.imageview_add_vehicle, 6);
        viewIds.put(R.id.textview_vehicle_item_logo, 7);
        viewIds.put(R.id.divider_vehicle_list_top, 8);
        viewIds.put(R.id.list_vehicle, 9);
        viewIds.put(R.id.progressbar_loading, 10);
    }

    public VehicleListBinding(View view) {
        this(
                view,
                mapBindings(null,
                        view, 11, includedLayouts, viewIds));
    }

    private VehicleListBinding(View view, Object[] objects) {
        // objects[3] is passed before objects[2], so argument order does not match slot order for
        // the two included bindings.
        super(
                null,
                view,
                (View) objects[8],
                (LinearLayout) objects[5],
                (WarningMessageBaseBinding) objects[3],
                (WarningMessageBaseBinding) objects[2],
                (RecyclerView) objects[9],
                (ProgressBar) objects[10],
                (SwipeRefreshLayout) objects[4]);

        // Unbound views, cast only to verify their types.
        ImageView addVehicleImage = (ImageView) objects[6];
        TextView vehicleLogoText = (TextView) objects[7];
        // Links each non-null included binding to this one as its containing binding.
        androidx.databinding.ViewDataBinding m = this.includedFirst;
        if (m != null) {
            setContainedBinding(m);
        }
        androidx.databinding.ViewDataBinding m2 = this.includedSecond;
        if (m2 != null) {
            setContainedBinding(m2);
        }
        ((RelativeLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Last step: marks this binding and both included bindings for a full pass and requests
        // it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding has nothing of its own to apply, so clearing the flags is the whole
            // local pass; what remains is running each included binding's pending bindings.
            this.pendingFlags = 0L;
        }
        executeBindingsOn(this.includedSecond);
        executeBindingsOn(this.includedFirst);
    }

    @Override
    public final boolean hasPendingBindings() {

        // Checks its own flags first and then each included binding, so a pending change in either
        // include reports true.
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        if (this.includedSecond.hasPendingBindings()) {
            return true;
        } else if (this.includedFirst.hasPendingBindings()) {
            return true;

        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Bit 4 is never set by j, which uses only bits 1 and 2. It marks a full pass. The
            // included bindings are reset before requestRebind() runs.
            this.pendingFlags = 4L;
        }
        this.includedSecond.invalidateAll();
        this.includedFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object binding, int fieldValue) {
        WarningMessageBaseBinding included;

        // Field indexes 0 and 1 set bits 1 and 2. executeBindings() clears these bits without
        // reading them, so their only effects are on hasPendingBindings() and the rebind that
        // returning true allows.
        switch (fieldIndex) {
            case 0:
                included = (WarningMessageBaseBinding) binding;
                if (fieldValue != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        pendingFlags |= 1L;
                    }


                    return true;
                }
            case 1:
                included = (WarningMessageBaseBinding) binding;
                if (fieldValue != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        pendingFlags |= 2L;
                    }

                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Forwarded so both included bindings observe their LiveData with the same lifecycle owner
        // as this binding.
        super.setLifecycleOwner(owner);
        this.includedSecond.setLifecycleOwner(owner);
        this.includedFirst.setLifecycleOwner(owner);
    }


}

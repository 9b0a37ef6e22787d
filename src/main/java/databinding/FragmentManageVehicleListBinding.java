package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RecyclerRefreshBinding2;
import app.databinding.WarningMessageBaseBinding;

/**
 * The name ManageVehiclesListFragment gives fragment_manage_vehicle_list's binding;
 * VehicleListBinding builds it.
 */
public abstract class FragmentManageVehicleListBinding extends RecyclerRefreshBinding2 {
    public FragmentManageVehicleListBinding(Object obj, View view, View listTopDivider,
        LinearLayout layoutContent, WarningMessageBaseBinding includedFirst,
        WarningMessageBaseBinding includedSecond, RecyclerView recyclerView, ProgressBar progressBar,
        SwipeRefreshLayout swipeRefresh) {
        super(obj, view, listTopDivider, layoutContent, includedFirst, includedSecond, recyclerView
            , progressBar, swipeRefresh);
    }
}

package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.AbstractRecyclerBinding;
import sg.gov.lanmerel.parking.R;

/**
 * The name ParkingSessionsListExportFragment gives fragment_parking_sessions_list_export's binding;
 * RecyclerBindingImpl builds it. The fragment also drives the refresh indicator and the loading
 * bar around the list.
 */
public abstract class FragmentParkingSessionsListExportBinding extends AbstractRecyclerBinding {
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentParkingSessionsListExportBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, recyclerView);
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentParkingSessionsListExportBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

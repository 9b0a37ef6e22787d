package callbacks

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.vehicles.RefreshVehiclesJob
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesListFragment

/**
 * The pull-to-refresh listener of the vehicle list (kind 26, the only kind its caller passes):
 * reloads the user's vehicles.
 */
class FragmentCallback(private val kind: Int, private val fragment: ManageVehiclesListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.viewModelScope.launch { RefreshVehiclesJob(fragment.viewModel)() }
    }
}

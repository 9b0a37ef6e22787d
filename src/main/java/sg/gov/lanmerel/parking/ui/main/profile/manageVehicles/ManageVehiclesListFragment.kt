/*
 * Shows the user's vehicles in a list screen with two amber warning notices: one for the
 * no-vehicles state and one asking for a card before a vehicle is added. onViewCreated sets the
 * notices' text and icons, the list's layout and divider, pull-to-refresh and the add-vehicle
 * click. It then hands each view-model stream to a ManageVehiclesObserver chosen by an integer
 * kind. onResume reloads the vehicles through RefreshVehiclesJob each time the screen comes back
 * to the foreground. The view model is scoped to the host activity, so its state outlives this
 * fragment's view.
 */
package sg.gov.lanmerel.parking.ui.main.profile.manageVehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseFragment
import callbacks.FragmentCallback
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentManageVehicleListBinding
import extensions.applySnackbarStyle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import app.vehicles.ManageVehiclesClickListener
import app.vehicles.ManageVehiclesObserver
import app.vehicles.RefreshVehiclesJob
import app.databinding.actionText
import app.databinding.addPaymentViewInfo
import app.databinding.container
import app.databinding.iconImage
import app.databinding.messageText
import app.databinding.noVehiclesViewInfo
import app.databinding.swipeRefreshLayout
import app.databinding.vehicleAddTv

@AndroidEntryPoint
class ManageVehiclesListFragment : BaseFragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView and is null outside
     * that window, so the !! reads below assume the view exists.
     */
    @JvmField
    var binding: FragmentManageVehicleListBinding? = null

    /**
     * activityViewModels returns the instance owned by the host activity, so loaded vehicles and
     * pending events survive this fragment's view being recreated.
     */
    val viewModel: ManageVehiclesViewModel by activityViewModels()

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes entries already in the menu, so only this screen's items remain
        // after inflation.
        menu.clear()
        inflater.inflate(R.menu.menu_manage_vehicles, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_manage_vehicle_list,
            container,
            false
        )
        // With a lifecycle owner set, LiveData expressions in the layout update while that owner
        // is active.
        binding?.lifecycleOwner = this
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view tree be released, since the fragment
        // instance can outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The job runs in the view model's scope, so pausing or leaving this fragment does not
        // cancel it; it runs on every resume, including the first.
        viewModel.viewModelScope.launch { RefreshVehiclesJob(viewModel)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
        binding!!.run {
            noVehiclesViewInfo.messageText.text = getString(R.string.manage_vehicles_delete_alert)
            // Drawables need a context, so if the fragment is detached the notice keeps the
            // layout's own background and icon.
            context?.let { context ->
                noVehiclesViewInfo.container.background =
                    ContextCompat.getDrawable(context, R.drawable.background_pale_amber_rounded)
                noVehiclesViewInfo.iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_warning_24px
                    )
                )
            }
            addPaymentViewInfo.messageText.text =
                getString(R.string.manage_vehicles_add_card_before_adding_vehicle)
            addPaymentViewInfo.run {
                actionText.text = getString(R.string.button_add_payment)
                // This action and the add-vehicle text share one listener class, told apart by
                // kind 0 here and 1 below.
                actionText.setOnClickListener(
                    ManageVehiclesClickListener(this@ManageVehiclesListFragment, 0)
                )
                actionText.visibility = View.VISIBLE
            }
            context?.let { context ->
                addPaymentViewInfo.container.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.background_pale_amber_rounded
                    )
                addPaymentViewInfo.iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_warning_24px
                    )
                )
            }
            // A vertical divider draws a line between rows of the linear list.
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Pull-to-refresh is routed through FragmentCallback with this fragment as its target.
            swipeRefreshLayout.setOnRefreshListener(
                FragmentCallback(26, this@ManageVehiclesListFragment)
            )
        }
        // Observers are bound to the view lifecycle, so a recreated view does not stack duplicate
        // observers.
        // Each stream goes to the kind that takes its value's type.
        viewModel.userVehicles.observe(viewLifecycleOwner, ManageVehiclesObserver(this, 0))
        viewModel.hasChanges.observe(viewLifecycleOwner,
            ManageVehiclesObserver(this, 3))
        viewModel.addedVehicle.observe(viewLifecycleOwner,
            ManageVehiclesObserver(this, 2))
        viewModel.changeTrigger.observe(viewLifecycleOwner,
            ManageVehiclesObserver(this, 4))
        viewModel.errorEvent.observe(viewLifecycleOwner,
            ManageVehiclesObserver(this, 1))
        viewModel.vehicleChange.observe(viewLifecycleOwner,
            ManageVehiclesObserver(this, 5))
        binding!!.vehicleAddTv.setOnClickListener(ManageVehiclesClickListener(this, 1))
    }

    /**
     * Shows a short styled message on the fragment's view, then tells the view model the refresh
     * is complete; when there is no view, neither happens, so completeRefresh is skipped as well.
     */
    fun showSnackbar(messageRes: Int) {
        view?.let {
            val snackBar = Snackbar.make(it, messageRes, Snackbar.LENGTH_SHORT)
            context?.let { context -> snackBar.applySnackbarStyle(context) }
            snackBar.show()
            viewModel.completeRefresh()
        }
    }
}

/*
 * Shows the vehicle list as a dialog. onCreateDialog hooks a BottomSheetShowListener onto the show
 * event. onCreateView builds the list with a divider and linear layout, then attaches one of two
 * adapters chosen by the SHOW_VEHICLE_LIST argument. onResume reloads vehicles, and onViewCreated
 * subscribes five VehicleViewModel fields to VehicleListObserver instances. The view model is
 * activity-scoped, so when hosted by the same activity as VehicleFragment both read one instance.
 */
package sg.gov.lanmerel.parking.ui.main.vehicle

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBaseBinding
import app.bills.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.Vehicle
import ui.vehicle.HiltVehicleFragment
import ui.vehicle.reloadVehicles
import ui.vehicle.VehicleListAdapter
import ui.vehicle.VehicleListClickAction
import ui.vehicle.VehicleListObserver
import ui.vehicle.VehicleSwitchAdapter

class VehicleListFragment : HiltVehicleFragment() {

    // The vehicle tab's view model, which MainActivity holds
    val viewModelLazy = activityViewModels<VehicleViewModel>()

    @JvmField
    var binding: ListBaseBinding? = null
    @JvmField
    var vehicleListAdapter: VehicleListAdapter? = null
    @JvmField
    var placeholderAdapter: VehicleSwitchAdapter? = null
    @JvmField
    var emptyList: List<Vehicle> = kotlin.collections.emptyList()
    /**
     * Starts as the same empty list object as emptyList, not a copy.
     */
    @JvmField
    var vehicleList: List<Vehicle> = emptyList

    /**
     * The cast throws ClassCastException if super.onCreateDialog returns anything other than a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        dialog.setOnShowListener(
            BottomSheetShowListener(
                this,
                dialog as BottomSheetDialog,
                1
            )
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.bind<ListBaseBinding>(
            inflater.inflate(R.layout.fragment_vehicle_list, container, false)
        )
        binding!!.lifecycleOwner = this

        // The info banner is filled directly rather than through VehicleFragment.bindWarning, and
        // its action button is hidden.
        binding!!.itemSelector.contentLayout.background =
            context?.getDrawable(R.drawable.background_pale_blue_rounded)
        binding!!.itemSelector.titleText.text = getString(R.string.error_link_message)
        binding!!.itemSelector.iconView.setImageDrawable(
            context?.getDrawable(R.drawable.ic_baseline_info_24)
        )
        binding!!.itemSelector.actionButton.visibility = View.GONE

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding!!.recyclerVehicles.addItemDecoration(
            dividerItemDecoration
        )
        binding!!.recyclerVehicles.layoutManager = LinearLayoutManager(context)
        binding!!.closeButton.setOnClickListener { dismiss() }

        // Both adapters are built and wired on every view creation, even though only one is
        // attached below; the index passed to each VehicleListClickAction separates the handlers.
        vehicleListAdapter = VehicleListAdapter(resources).apply {
            onItemClick = VehicleListClickAction(this@VehicleListFragment,1)
            onRemove = VehicleListClickAction(this@VehicleListFragment,2)
        }
        placeholderAdapter = VehicleSwitchAdapter(resources).apply {
            onItemClick = VehicleListClickAction(this@VehicleListFragment,0)
        }
        // Missing arguments or a missing key both give false, so the placeholder adapter is the
        // default.
        val showVehicleList = arguments?.getBoolean("SHOW_VEHICLE_LIST") ?: false

        binding!!.recyclerVehicles.adapter = if (showVehicleList) vehicleListAdapter else placeholderAdapter
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val model = getViewModel()
        // Reloads on every resume, in viewModelScope, so the reload is not cancelled when this
        // view goes away.
        model.viewModelScope.launch { reloadVehicles(model) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two use the fragment as owner, so they stay registered across view recreations
        // until the fragment is destroyed; the other three end with the view.
        getViewModel().vehicleActionResult.observe(
            this, VehicleListObserver(this, 0)
        )
        getViewModel().removeVehicleResult.observe(
            this, VehicleListObserver(this, 1)
        )
        getViewModel().statuses.observe(
            viewLifecycleOwner, VehicleListObserver(this, 2)
        )
        getViewModel().linkStatus.observe(
            viewLifecycleOwner, VehicleListObserver(this, 3)
        )
        getViewModel().selectedVehicleView.observe(
            viewLifecycleOwner, VehicleListObserver(this, 4)
        )
    }

    fun getViewModel(): VehicleViewModel {
        return viewModelLazy.value as VehicleViewModel
    }

    /**
     * Redraws both lists, so the rows show the selection just made.
     */
    fun updateUi() {
        // The null-safe calls make this a no-op for an adapter not yet created.
        vehicleListAdapter?.notifyDataSetChanged()
        placeholderAdapter?.notifyDataSetChanged()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

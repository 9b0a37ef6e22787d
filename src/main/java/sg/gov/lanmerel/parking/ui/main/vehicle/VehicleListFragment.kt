package sg.gov.lanmerel.parking.ui.main.vehicle

import app.history.FragmentAccessor
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.d_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.w_2
import app.databinding.ListBaseBinding
import app.bills.BottomSheetShowListener
import coroutines.Coroutines
import extras.FragmentExtrasAccessor
import scopes.ResultFactory
import sg.gov.lanmerel.parking.R
import sheets.SheetDialog
import vehicles.BaseBottomSheetFragment
import ui.vehicle.ReloadVehiclesAction
import ui.vehicle.VehicleListAdapter
import ui.vehicle.VehicleListClickAction
import ui.vehicle.VehicleListObserver
import ui.vehicle.VehicleSwitchAdapter
import viewmodels.ViewModelLazies

/**
 * Bottom sheet of vehicles. The SHOW_VEHICLE_LIST argument picks either the removable vehicle list
 * or the switch list.
 */
class VehicleListFragment : BaseBottomSheetFragment() {

    val viewModelLazy = ViewModelLazies.createViewModelLazy(
        this,
        VehicleViewModel::class,
        FragmentAccessor(this, 26),
        FragmentExtrasAccessor(this, 18),
        FragmentAccessor(this, 27)
    )

    var binding: ListBaseBinding? = null
    var vehicleListAdapter: VehicleListAdapter? = null
    var placeholderAdapter: VehicleSwitchAdapter? = null
    /**
     * vehicleList starts as the same empty list instance as emptyList.
     */
    var emptyList: List<*> = kotlin.collections.emptyList<Any?>()
    var vehicleList: List<*> = emptyList

    /**
     * The cast throws ClassCastException if super.i returns anything other than a SheetDialog.
     */
    override fun i(bundle: Bundle?): Dialog {
        val dialog = super.i(bundle)
        dialog.setOnShowListener(
            BottomSheetShowListener(
                this,
                dialog as SheetDialog,
                1
            )
        )
        return dialog
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = d_2.a(
            inflater.inflate(R.layout.fragment_vehicle_list, container, false),
            R.layout.fragment_vehicle_list
        ) as ListBaseBinding
        binding!!.m(this)

        // In this sheet the link warning is information only. Its action text is hidden, so it
        // cannot be tapped.
        binding!!.linkWarning.container.background =
            context?.getDrawable(R.drawable.background_pale_blue_rounded)
        binding!!.linkWarning.textMessage.text = getString(R.string.error_link_message)
        binding!!.linkWarning.imageIcon.setImageDrawable(
            context?.getDrawable(R.drawable.ic_baseline_info_24)
        )
        binding!!.linkWarning.textAction.visibility = View.GONE

        val dividerItemDecoration = w_2(context)
        binding!!.recyclerVehicles.addItemDecoration(
            dividerItemDecoration
        )
        binding!!.recyclerVehicles.layoutManager = LinearLayoutManager(context)
        binding!!.buttonAction.setOnClickListener(
            com.amplifyframework.devmenu.a_2(23, this)
        )

        // Both adapters are built on every onCreateView, even though only one is attached to the
        // recycler.
        vehicleListAdapter = VehicleListAdapter(resources).apply {
            onItemClick = VehicleListClickAction(this@VehicleListFragment,1)
            onRemoveClick = VehicleListClickAction(this@VehicleListFragment,2)
        }
        placeholderAdapter = VehicleSwitchAdapter(resources).apply {
            onItemClick = VehicleListClickAction(this@VehicleListFragment,0)
        }
        // With no arguments or no such key, this is false and the switch list (placeholderAdapter)
        // is shown.
        val showVehicleList = arguments?.getBoolean("SHOW_VEHICLE_LIST") ?: false

        binding!!.recyclerVehicles.adapter = if (showVehicleList) vehicleListAdapter else placeholderAdapter
        return binding!!.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val model = getViewModel()
        // Vehicles are reloaded each time the sheet resumes, not only when it is first created.
        Coroutines.launch(ResultFactory.scopeOf(model), null, null, ReloadVehiclesAction(model, null), 3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two use the fragment itself as owner. They outlive the view and are removed only
        // when the fragment is destroyed. The other three go with the view.
        getViewModel().vehicleActionResult.observe(
            this, VehicleListObserver(this, 0)
        )
        getViewModel().removeVehicleResult.observe(
            this, VehicleListObserver(this, 1)
        )
        getViewModel().vehicleList.observe(
            viewLifecycleOwner, VehicleListObserver(this, 2)
        )
        getViewModel().linkStatus.observe(
            viewLifecycleOwner, VehicleListObserver(this, 3)
        )
        getViewModel().loading.observe(
            viewLifecycleOwner, VehicleListObserver(this, 4)
        )
    }

    fun getViewModel(): VehicleViewModel {
        return viewModelLazy.value as VehicleViewModel
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

package ui.vehicle

import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.data.Vehicle
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel
import model.VehicleStatus
import androidx.lifecycle.viewModelScope

/**
 * Click handler for items of the vehicle list.
 * [kind] selects the action: 0 selects from `vehicleList`, 1 selects from
 * `emptyList` when its registration succeeded, anything else ("Try again")
 * sends the registration of the vehicle at that position of `emptyList` again.
 */
internal class VehicleListClickAction(
    private val fragment: VehicleListFragment,
    private val kind: Int
) : Function1<Int, Unit> {
    override fun invoke(clickedIndex: Int) {
        when (kind) {
            0 -> {
                fragment.getViewModel().selectVehicle(fragment.vehicleList[clickedIndex])
                // Redraw after selecting so the screen shows the new choice.
                fragment.updateUi()
            }
            1 -> {
                // Only successfully registered vehicles can be selected; other clicks do nothing.
                if (fragment.emptyList[clickedIndex].registrationStatus ==
                    VehicleStatus.SUCCESS
                ) {
                    fragment.getViewModel().selectVehicle(fragment.emptyList[clickedIndex])
                    fragment.updateUi()
                }
            }
            else -> {
                val model: VehicleViewModel = fragment.getViewModel()
                // Read before launching, so later changes to emptyList cannot alter which vehicle
                // is retried.
                val vehicle: Vehicle = fragment.emptyList[clickedIndex]
                // Tied to the view model's scope, not the fragment's.
                model.viewModelScope.launch {
                    retryVehicle(model, vehicle)
                }
            }
        }
    }
}

/*
 * Deletes one vehicle by plate number in the same way as adding. A DELETE pending flag is raised,
 * and the repository result either updates the view model's list or posts a DELETE error. The flag
 * is lowered afterwards.
 */
package app.vehicles

import app.result.ApiSuccess
import app.result.Failure
import model.VehicleOperation
import app.myinfo.VehicleRepositoryImpl
import java.util.Collections
import sg.gov.lanmerel.parking.data.Vehicle
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel

class DeleteVehicleJob(private val viewModel: ManageVehiclesViewModel, private val vehicle: Vehicle) {

    suspend operator fun invoke() {
        ManageVehiclesViewModel.updatePendingChange(
            viewModel,
            VehicleOperation.DELETE, true
        )
        when (val wasSuccessful =
            (viewModel.userSource as VehicleRepositoryImpl).deleteVehicle(vehicle.plateNumber)) {
            is ApiSuccess -> ManageVehiclesViewModel.applyVehicleChanges(
                viewModel,
                Collections.singletonList(vehicle.plateNumber),
                VehicleOperation.DELETE
            )

            is Failure -> viewModel.errorEvent.value =
                Pair(
                    VehicleOperation.DELETE,
                    wasSuccessful.error
                )
        }
        ManageVehiclesViewModel.updatePendingChange(
            viewModel,
            VehicleOperation.DELETE, false
        )
    }
}

package app.vehicles

import app.model.ApiSuccess
import app.model.Failure
import app.model.VehicleOperation
import app.myinfo.VehicleRepositoryImpl
import java.util.Collections
import sg.gov.lanmerel.parking.data.Vehicle
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel

class DeleteVehicleJob(private val viewModel: ManageVehiclesViewModel, private val vehicle: Vehicle) {

    suspend operator fun invoke() {
        // The DELETE pending flag brackets the repository call and is lowered after success or
        // failure.
        ManageVehiclesViewModel.updatePendingChange(
            viewModel = viewModel,
            operation = VehicleOperation.DELETE, status = true
        )
        // Only one plate is deleted. On success it is wrapped in a one-element list, matching the
        // list form used for adds.
        when (val wasSuccessful =
            (viewModel.userSource as VehicleRepositoryImpl).deleteVehicle(vehicle.plateNumber)) {
            is ApiSuccess -> ManageVehiclesViewModel.applyVehicleChanges(
                viewModel = viewModel,
                vehicles = Collections.singletonList(vehicle.plateNumber),
                operation = VehicleOperation.DELETE
            )

            is Failure -> viewModel.errorEvent.value =
                Pair(
                    VehicleOperation.DELETE,
                    wasSuccessful.message
                )
        }
        ManageVehiclesViewModel.updatePendingChange(
            viewModel = viewModel,
            operation = VehicleOperation.DELETE, status = false
        )
    }
}

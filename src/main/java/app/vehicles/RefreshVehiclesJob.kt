package app.vehicles

import app.model.Failure
import app.model.VehicleOperation
import app.myinfo.VehicleRepositoryImpl
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel

class RefreshVehiclesJob(
    private val viewModel: ManageVehiclesViewModel
) {
    suspend operator fun invoke() {
        ManageVehiclesViewModel.updatePendingChange(viewModel = viewModel, operation = VehicleOperation.REFRESH, status = true)
        // Only a Failure is reported, tagged REFRESH; every other result needs no step here.
        when (val wasSuccessful = (viewModel.userSource as VehicleRepositoryImpl).loadVehicles()) {
            is Failure -> viewModel.errorEvent.value =
                Pair(
                    VehicleOperation.REFRESH,
                    wasSuccessful.message
                )

            else -> {}
        }
        ManageVehiclesViewModel.updatePendingChange(viewModel = viewModel, operation = VehicleOperation.REFRESH, status = false)
    }
}

/*
 * Reloads vehicles from the repository under a REFRESH pending flag. Only a Failure is acted on
 * here, by posting it to errorEvent; any other result is ignored by this job.
 */
package app.vehicles

import app.result.Failure
import model.VehicleOperation
import app.myinfo.VehicleRepositoryImpl
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel

class RefreshVehiclesJob(
    private val viewModel: ManageVehiclesViewModel
) {
    suspend operator fun invoke() {
        ManageVehiclesViewModel.updatePendingChange(viewModel, VehicleOperation.REFRESH, true)
        // The cast throws ClassCastException if userSource is another implementation.
        when (val wasSuccessful = (viewModel.userSource as VehicleRepositoryImpl).loadVehicles()) {
            is Failure -> viewModel.errorEvent.value =
                Pair(
                    VehicleOperation.REFRESH,
                    wasSuccessful.error
                )

            else -> {}
        }
        ManageVehiclesViewModel.updatePendingChange(viewModel, VehicleOperation.REFRESH, false)
    }
}

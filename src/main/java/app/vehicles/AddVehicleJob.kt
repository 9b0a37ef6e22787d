/*
 * Adds the given plate numbers through the vehicle repository while an ADD pending change is
 * flagged on the view model. On success the view model's vehicle list is updated with those
 * plates. On failure the error is posted to errorEvent, paired with ADD.
 */
package app.vehicles

import app.result.ApiSuccess
import app.result.Failure
import model.VehicleOperation
import app.myinfo.VehicleRepositoryImpl
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel

class AddVehicleJob(
    private val viewModel: ManageVehiclesViewModel,
    private val plateNumbers: List<String>,
    private val isCorppassUser: Boolean
) {

    suspend operator fun invoke() {
        ManageVehiclesViewModel.updatePendingChange(viewModel, VehicleOperation.ADD, true)
        when (val wasSuccessful =
            (viewModel.userSource as VehicleRepositoryImpl).addVehicles(plateNumbers, isCorppassUser)) {
            is ApiSuccess -> ManageVehiclesViewModel.applyVehicleChanges(
                viewModel,
                plateNumbers,
                VehicleOperation.ADD
            )

            is Failure -> viewModel.errorEvent.value =
                Pair(
                    VehicleOperation.ADD,
                    wasSuccessful.error
                )
        }
        // Cleared after either branch so the pending flag does not stay set once the call returns.
        ManageVehiclesViewModel.updatePendingChange(viewModel, VehicleOperation.ADD, false)
    }
}

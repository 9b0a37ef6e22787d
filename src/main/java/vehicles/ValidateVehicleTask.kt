package vehicles

import app.error.ApiException
import app.myinfo.VehicleRepositoryImpl
import app.myinfo.VehicleStatusLambda
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import model.VehicleFlowStep
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel

/**
 * Checks a typed vehicle number with the server before it joins the list: a number already
 * registered moves the flow to VEHICLE_TAKEN, a free one is added and submitEvent gets "".
 * A failed check publishes its error text to submitEvent instead.
 */
class ValidateVehicleTask(
    private val viewModel: AddVehicleViewModel,
    private val vehicleNo: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        val repo = viewModel.repository as VehicleRepositoryImpl
        when (val result = withContext(repo.dispatcher, VehicleStatusLambda(repo, vehicleNo))) {
            is ApiSuccess -> if (result.data.exists) {
                viewModel.flowStep.value = VehicleFlowStep.VEHICLE_TAKEN
            } else {
                // The same number typed twice is listed once.
                if (vehicleNo !in viewModel.vehicleNumbers) viewModel.vehicleNumbers = viewModel.vehicleNumbers + vehicleNo
                viewModel.submitEvent.value = ""
            }
            is Failure -> viewModel.submitEvent.value =
                (result.error as? ApiException)?.error?.errorId ?: result.error.toString()
        }
        viewModel.loading.value = false
    }
}

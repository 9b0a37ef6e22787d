package app.myinfo

import app.auth.AuthApi
import app.keys2.ConfigSource
import app.result.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import model.VehicleOperation
import model.VehicleStatus
import parking.api.ParkingApi
import sg.gov.lanmerel.parking.data.Vehicle

/** Loads, adds and deletes the user's vehicles; each call runs on dispatcher. */
class VehicleRepositoryImpl(
    override val remoteSource: AuthApi,
    override val apiService: ParkingApi,
    override val authProvider: ConfigSource,
) : VehicleRepository {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    override var userId: String? = null
    override val vehiclesFlow = MutableStateFlow<List<Vehicle>?>(null)

    suspend fun loadVehicles(): ApiResult<List<Vehicle>> = withContext(dispatcher, FetchVehicleListLambda(this))

    suspend fun addVehicles(vehicleNos: List<String>, isCorppassUser: Boolean): ApiResult<Unit> =
        withContext(dispatcher, AddVehiclesLambda(this, vehicleNos, isCorppassUser))

    suspend fun deleteVehicle(vehicleNo: String): ApiResult<Unit> = withContext(dispatcher, DeleteVehicleLambda(this, vehicleNo))
}

/**
 * Applies a change the server accepted to the cached list: added plates join it as PENDING until
 * the next load brings their status, deleted ones leave it.
 */
internal fun applyVehicleOperation(repository: VehicleRepository, vehicleNos: List<String>, operation: VehicleOperation) {
    val vehicles = repository.vehiclesFlow.value.orEmpty()
    repository.vehiclesFlow.value = when (operation) {
        VehicleOperation.ADD -> vehicles + vehicleNos.filter { no -> vehicles.none { it.plateNumber == no } }
            .map { Vehicle(it, false, false, VehicleStatus.PENDING, null, null) }
        VehicleOperation.DELETE -> vehicles.filter { it.plateNumber !in vehicleNos }
        VehicleOperation.REFRESH -> vehicles
    }
}

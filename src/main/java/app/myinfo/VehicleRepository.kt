package app.myinfo

import app.auth.AuthApi
import app.keys2.ConfigSource
import kotlinx.coroutines.flow.MutableStateFlow
import parking.api.ParkingApi
import sg.gov.lanmerel.parking.data.Vehicle

/** The user's vehicles (VehicleRepositoryImpl), as the vehicle lambdas use them. */
interface VehicleRepository {
    val remoteSource: AuthApi
    val apiService: ParkingApi
    val authProvider: ConfigSource

    /** The user's guid. */
    var userId: String?

    /** The vehicles last loaded, with the changes made since; null before the first load. */
    val vehiclesFlow: MutableStateFlow<List<Vehicle>?>
}

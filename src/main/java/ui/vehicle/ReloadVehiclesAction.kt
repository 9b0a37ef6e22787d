package ui.vehicle

import app.myinfo.VehicleRepositoryImpl
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel

/**
 * Reloads the vehicle list from the repository.
 */
internal suspend fun reloadVehicles(model: VehicleViewModel) {
    (model.vehicleSource as VehicleRepositoryImpl).loadVehicles()
}

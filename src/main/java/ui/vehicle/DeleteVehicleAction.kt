package ui.vehicle

import app.myinfo.VehicleRepositoryImpl
import app.result.ApiSuccess
import sg.gov.lanmerel.parking.data.Vehicle
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel

/**
 * Deletes a vehicle by plate number and reloads the list, keeping the
 * loading flag raised meanwhile.
 */
internal suspend fun deleteVehicle(model: VehicleViewModel, vehicle: Vehicle) {
    model.vehicleActionResult.value = true
    val result = (model.vehicleSource as VehicleRepositoryImpl).deleteVehicle(vehicle.plateNumber)
    // Reload before clearing the flag, so loading ends only once the list reflects the deletion.
    reloadVehicles(model)
    model.removeVehicleResult.value = result is ApiSuccess
    model.vehicleActionResult.value = false
}

/**
 * Sends a failed vehicle's registration again and reloads the list, keeping the loading flag
 * raised meanwhile.
 */
internal suspend fun retryVehicle(model: VehicleViewModel, vehicle: Vehicle) {
    model.vehicleActionResult.value = true
    val result = (model.vehicleSource as VehicleRepositoryImpl).addVehicles(listOf(vehicle.plateNumber), vehicle.oblaVoVerified)
    reloadVehicles(model)
    model.removeVehicleResult.value = result is ApiSuccess
    model.vehicleActionResult.value = false
}

package ui.vehicle

import app.myinfo.VehicleRepositoryImpl
import sg.gov.lanmerel.parking.data.Vehicle
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel

/**
 * Deletes a vehicle by plate number and reloads the list, keeping the
 * loading flag raised meanwhile.
 */
internal suspend fun deleteVehicle(model: VehicleViewModel, vehicle: Vehicle) {
    model.isLoading.value = true
    (model.vehicleSource as VehicleRepositoryImpl).applyVehicleOperation(vehicle.plateNumber)
    // Reload before clearing the flag, so loading ends only once the list reflects the deletion.
    reloadVehicles(model)
    model.isLoading.value = false
}

package ui.vehicle

import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel

/**
 * Refreshes the vehicle statuses, keeping the refreshing flag raised meanwhile.
 */
internal suspend fun refreshVehicles(model: VehicleViewModel) {
    model.isRefreshing.value = true
    // Suspends until done, so the flag stays raised for the whole refresh.
    model.refreshStatuses()
    model.isRefreshing.value = false
}

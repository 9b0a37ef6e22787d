package model

/**
 * The outcome of a vehicle operation for one plate: the vehicle's error title and message, both
 * null when it went through.
 */
data class VehicleOperationError(
    @JvmField val operation: VehicleOperation,
    @JvmField val title: String?,
    @JvmField val message: String?
)

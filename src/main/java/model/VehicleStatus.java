package model;

/**
 * Registration state of a vehicle. LOCAL_UPDATING is set by the app while a retry runs. The
 * ordinals count: VehicleSwitchAdapter dims ordinals 1 and 3 (LOCAL_UPDATING, PENDING_DELETE).
 */
public enum VehicleStatus {
    FAILED,
    LOCAL_UPDATING,
    PENDING,
    PENDING_DELETE,
    PENDING_UPDATE,
    SUCCESS
}

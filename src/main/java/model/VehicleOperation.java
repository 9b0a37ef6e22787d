package model;

/**
 * A change to the user's vehicles: adding or deleting plates, or reloading the list.
 */
public enum VehicleOperation {
    ADD,
    DELETE,
    REFRESH
}

package model;

/**
 * An operation on the user's vehicles.
 */
public enum VehicleOperation {
    ADD,
    DELETE,
    REFRESH
}

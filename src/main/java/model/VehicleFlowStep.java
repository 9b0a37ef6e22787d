package model;

/**
 * The step of adding vehicles, shared by the sign-up and profile screens (AddVehicleViewModel.flowStep).
 */
public enum VehicleFlowStep {
    ADD_VEHICLE_LANDING,
    ADD_VEHICLE,
    OBLAVO_WEBVIEW,
    REVIEW_VEHICLE,
    ADD_VEHICLE_FAIL,
    VEHICLE_TAKEN,
    DONE
}

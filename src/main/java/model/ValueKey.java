package model;

/**
 * Names the repository that receives the stored guid.
 */
public enum ValueKey {
    USER_REPOSITORY, VEHICLE_REPOSITORY, PAYMENT_REPOSITORY, PARKING_REPOSITORY, NOTIFICATION_REPOSITORY
}

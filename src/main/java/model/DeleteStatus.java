package model;

/**
 * The steps of an account deletion as the loading screen shows them.
 */
public enum DeleteStatus {
    DELETE_STARTING,
    DELETE_IN_PROGRESS,
    SUCCEEDED,
    FAILED
}

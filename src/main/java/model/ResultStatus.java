package model;

/**
 * Registration status of a new user; registration is polled until it is SUCCESS.
 */
public enum ResultStatus {
    SUCCESS
}

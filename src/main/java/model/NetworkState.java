package model;

/**
 * Whether the device has a network that reaches the internet.
 */
public enum NetworkState {
    ONLINE, OFFLINE
}

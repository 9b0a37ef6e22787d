package network

/**
 * Tells whether the device is online; the view models read NetworkStatusSourceImpl.networkState.
 */
interface NetworkStatusSource

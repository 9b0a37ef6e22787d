/*
 * Declares an empty interface with no methods or constants.
 */
package app.parking.export;

public abstract interface ParkingSessionMarker {}

package app.history;

import ga.u_2;

import sg.gov.lanmerel.parking.data.Location;
import sg.gov.lanmerel.parking.data.ParkingSession;

/**
 * Both overrides apply the same full-field comparison.
 */
public final class SessionDiffCallback extends aa.f {
    /**
     * Both arguments must be non-null. Locations are compared by five fields, so a null location
     * matches one whose street, city, zip, address and carParkId are all null.
     */
    public static boolean areSessionsEqual(ParkingSession parkingSession, ParkingSession parkingSession2) {
        if (!u_2.r(parkingSession.guid, parkingSession2.guid) || !u_2.r(parkingSession.totalDuration, parkingSession2.totalDuration) || !u_2.r(parkingSession.started, parkingSession2.started) || !u_2.r(parkingSession.ended, parkingSession2.ended)) {
            return false;
        }
        Location location = parkingSession.location;
        String str2 = location != null ? location.street : null;
        Location location2 = parkingSession2.location;
        if (!u_2.r(str2, location2 != null ? location2.street : null) || !u_2.r(location != null ? location.city : null, location2 != null ? location2.city : null) || !u_2.r(location != null ? location.zip : null, location2 != null ? location2.zip : null) || !u_2.r(location != null ? location.address : null, location2 != null ? location2.address : null) || !u_2.r(location != null ? location.carParkId : null, location2 != null ? location2.carParkId : null)) {
            return false;
        }
        if (!u_2.r(parkingSession.vehicle, parkingSession2.vehicle) || !u_2.r(parkingSession.sessionId, parkingSession2.sessionId) || !u_2.r(parkingSession.bill, parkingSession2.bill)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean A(Object obj, Object obj2) {
        return areSessionsEqual((ParkingSession) obj, (ParkingSession) obj2);
    }

    @Override
    public final boolean z(Object obj, Object obj2) {
        return areSessionsEqual((ParkingSession) obj, (ParkingSession) obj2);
    }
}

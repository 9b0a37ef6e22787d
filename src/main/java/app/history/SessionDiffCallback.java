/*
 * DiffUtil callback that lets a paged session list update only the rows that changed. Content
 * equality walks guid, duration, start, end, five location fields, vehicle, sessionId and bill,
 * stopping at the first difference.
 */
package app.history;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.data.Location;
import sg.gov.lanmerel.parking.data.ParkingSession;

/**
 * Items are matched by guid; contents use the full-field comparison.
 */
public final class SessionDiffCallback extends DiffUtil.ItemCallback<ParkingSession> {
    public static boolean areSessionsEqual(ParkingSession parkingSession, ParkingSession parkingSession2) {
        // Every check is null-safe equality, so two nulls count as equal.
        if (!Intrinsics.areEqual(parkingSession.guid, parkingSession2.guid) || !Intrinsics.areEqual(parkingSession.totalDuration, parkingSession2.totalDuration) || !Intrinsics.areEqual(parkingSession.started, parkingSession2.started) || !Intrinsics.areEqual(parkingSession.ended, parkingSession2.ended)) {
            return false;
        }
        // A null location reads as five null fields, so it equals a location whose street, city,
        // zip, address and carParkId are all null.
        Location location = parkingSession.location;
        String str2 = location != null ? location.street : null;
        Location location2 = parkingSession2.location;
        if (!Intrinsics.areEqual(str2, location2 != null ? location2.street : null) || !Intrinsics.areEqual(location != null ? location.city : null, location2 != null ? location2.city : null) || !Intrinsics.areEqual(location != null ? location.zip : null, location2 != null ? location2.zip : null) || !Intrinsics.areEqual(location != null ? location.address : null, location2 != null ? location2.address : null) || !Intrinsics.areEqual(location != null ? location.carParkId : null, location2 != null ? location2.carParkId : null)) {
            return false;
        }
        // vehicle and bill are compared with their own equals, so their classes decide what counts
        // as a change.
        if (!Intrinsics.areEqual(parkingSession.vehicle, parkingSession2.vehicle) || !Intrinsics.areEqual(parkingSession.sessionId, parkingSession2.sessionId) || !Intrinsics.areEqual(parkingSession.bill, parkingSession2.bill)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areContentsTheSame(ParkingSession obj, ParkingSession obj2) {
        return areSessionsEqual((ParkingSession) obj, (ParkingSession) obj2);
    }

    @Override
    public final boolean areItemsTheSame(ParkingSession obj, ParkingSession obj2) {
        return Intrinsics.areEqual(obj.guid, obj2.guid);
    }
}

/*
 * Holds one parking session as a value with ten final fields, used as a Moshi JSON class and as an
 * Android Parcelable. Equality, hashing and toString cover every field in declaration order.
 * writeToParcel writes the fields in the same order and hands totalDuration, location, bill and
 * dispute to their own writeToParcel. Before location, seasonParking and dispute it writes an int
 * flag, 0 for null or 1 for present. Whatever reads the parcel back has to follow exactly that
 * sequence.
 */
package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import lorrirex.SwitchParcelCreator;

/**
 * A single parking session.
 */
@JsonClass(generateAdapter = true)
public final class ParkingSession implements Parcelable {
    /**
     * Session guid.
     */
    public final String guid;

    /**
     * Total duration.
     */
    public final Duration totalDuration;

    /**
     * When the session started.
     */
    public final String started;

    /**
     * When the session ended.
     */
    public final String ended;

    /**
     * Session location.
     */
    public final Location location;

    /**
     * Vehicle of the session.
     */
    public final String vehicle;

    /**
     * The session id.
     */
    public final String sessionId;

    /**
     * Whether this is season parking.
     */
    public final Boolean seasonParking;

    /**
     * The bill for the session.
     */
    public final ParkingSessionBill bill;

    /**
     * The dispute for the session.
     */
    public final ParkingSessionDispute dispute;

    /**
     * Copy.
     * @param guid guid.
     * @param totalDuration totalDuration.
     * @param started started.
     * @param ended ended.
     * @param location location.
     * @param vehicle vehicle.
     * @param sessionId sessionId.
     * @param seasonParking seasonParking.
     * @param bill bill.
     * @param dispute dispute.
     * @return ParkingSession
     */
    public final ParkingSession copy(String guid,
                                     Duration totalDuration,
                                     String started,
                                     String ended,
                                     Location location,
                                     String vehicle,
                                     String sessionId,
                                     @Json(name = "isSeason") Boolean seasonParking,
                                     ParkingSessionBill bill,
                                     ParkingSessionDispute dispute) {
        // copy takes nothing from this instance: it builds a new one from all ten arguments, so
        // unchanged fields must still be passed in.
        return new ParkingSession(guid, totalDuration, started, ended, location, vehicle, sessionId, seasonParking, bill, dispute);
    }

    @Override
    public String toString() {
        return "ParkingSession(guid=" + this.guid + ", totalDuration=" + this.totalDuration + ", started=" + this.started + ", ended=" + this.ended + ", location=" + this.location + ", vehicle=" + this.vehicle + ", sessionId=" + this.sessionId + ", seasonParking=" + this.seasonParking + ", bill=" + this.bill + ", dispute=" + this.dispute + ')';
    }

    @Override
    public int hashCode() {
        // Starts from guid and folds in each field with the multiply-by-31 step. location,
        // seasonParking and dispute add 0 when null. The other fields are dereferenced directly,
        // so they must be non-null.
        int result = this.guid.hashCode();
        result = result * 31 + this.totalDuration.hashCode();
        result = result * 31 + this.started.hashCode();
        result = result * 31 + this.ended.hashCode();
        result = result * 31 + (this.location == null ? 0 : this.location.hashCode());
        result = result * 31 + this.vehicle.hashCode();
        result = result * 31 + this.sessionId.hashCode();
        result = result * 31 + (this.seasonParking == null ? 0 : this.seasonParking.hashCode());
        result = result * 31 + this.bill.hashCode();
        result = result * 31 + (this.dispute == null ? 0 : this.dispute.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise fields are compared in declaration order
        // with the null-aware Intrinsics.areEqual, stopping at the first mismatch.
        if (this != other) {
            if (!(other instanceof ParkingSession)) {
                return false;
            } else {
                ParkingSession session = (ParkingSession) other;
                return !Intrinsics.areEqual(this.guid, session.guid) ? false : (!Intrinsics.areEqual(this.totalDuration, session.totalDuration) ? false : (!Intrinsics.areEqual(this.started, session.started) ? false : (!Intrinsics.areEqual(this.ended, session.ended) ? false : (!Intrinsics.areEqual(this.location, session.location) ? false : (!Intrinsics.areEqual(this.vehicle, session.vehicle) ? false : (!Intrinsics.areEqual(this.sessionId, session.sessionId) ? false : (!Intrinsics.areEqual(this.seasonParking, session.seasonParking) ? false : (!Intrinsics.areEqual(this.bill, session.bill) ? false : Intrinsics.areEqual(this.dispute, session.dispute)))))))));
            }
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so the plain string fields are written without a presence
        // flag.
        dest.writeString(this.guid);
        // totalDuration is written inline with no flag, so it must be non-null.
        this.totalDuration.writeToParcel(dest, flags);
        dest.writeString(this.started);
        dest.writeString(this.ended);
        // Flag 0 marks a null location; flag 1 is followed by the location's own fields.
        if (this.location == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.location.writeToParcel(dest, flags);
        }

        dest.writeString(this.vehicle);
        dest.writeString(this.sessionId);
        if (this.seasonParking == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // A present seasonParking takes two ints: flag 1, then 1 for true or 0 for false.
            // Example: TRUE writes 1, 1, FALSE writes 1, 0, and null writes only 0.
            dest.writeInt(this.seasonParking ? 1 : 0);
        }

        // bill has no presence flag, so it must be non-null.
        this.bill.writeToParcel(dest, flags);
        // dispute follows the same 0 or 1 flag pattern as location.
        if (this.dispute == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.dispute.writeToParcel(dest, flags);
        }
    }

    /**
     * ParkingSession.
     * @param guid guid
     * @param totalDuration totalDuration
     * @param started started
     * @param ended ended
     * @param location location
     * @param vehicle vehicle
     * @param sessionId sessionId
     * @param seasonParking seasonParking
     * @param bill bill
     * @param dispute dispute
     */
    public ParkingSession(String guid,
                          Duration totalDuration,
                          String started,
                          String ended,
                          Location location,
                          String vehicle,
                          String sessionId,
                          @Json(name = "isSeason") Boolean seasonParking,
                          ParkingSessionBill bill,
                          ParkingSessionDispute dispute) {
        // The arguments are stored as given, with no null checks. The @Json name on seasonParking
        // makes Moshi read that value from the JSON key isSeason.
        super();
        this.guid = guid;
        this.totalDuration = totalDuration;
        this.started = started;
        this.ended = ended;
        this.location = location;
        this.vehicle = vehicle;
        this.sessionId = sessionId;
        this.seasonParking = seasonParking;
        this.bill = bill;
        this.dispute = dispute;
    }

    /**
     * CREATOR.
     */
    public static final Parcelable.Creator<ParkingSession> CREATOR = (Parcelable.Creator) (new SwitchParcelCreator(14));
}

/*
 * Holds the dispute attached to a parking session, an id and a status, read by Moshi and sent as a
 * Parcelable. Unlike the other session classes, its two fields are not final, so equals, hashCode
 * and the parcel reflect whatever values the fields hold at the time of the call.
 */
package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import model.DisputeStatus;

import lorrirex.SwitchParcelCreator;

/**
 * ParkingSessionDispute.
 */
@JsonClass(generateAdapter = true)
public final class ParkingSessionDispute implements Parcelable {
    /**
     * Dispute id.
     */
    public String disputeId;

    /**
     * Status.
     */
    public DisputeStatus status;

    /**
     * ParkingSessionDispute.
     * @param disputeId disputeId
     * @param status status
     */
    public ParkingSessionDispute(String disputeId, DisputeStatus status) {
        super();
        this.disputeId = disputeId;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ParkingSessionDispute)) {
                return false;
            } else {
                ParkingSessionDispute dispute = (ParkingSessionDispute)other;
                if (!Intrinsics.areEqual(this.disputeId, dispute.disputeId)) {
                    return false;
                } else {
                    // status is compared by identity, after disputeId has matched under the
                    // null-aware areEqual.
                    return this.status == dispute.status;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced, so hashCode requires a non-null disputeId and status.
        int result = this.disputeId.hashCode();
        result = result * 31 + this.status.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ParkingSessionDispute(disputeId=" + this.disputeId + ", status=" + this.status + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.disputeId);
        // status is written as its name() string, after the id, with no null flag, and the parcel
        // has to be read in that same order.
        dest.writeString(this.status.name());
    }

    /**
     * CREATOR.
     */
    public static final Creator<ParkingSessionDispute> CREATOR = (Creator) (new SwitchParcelCreator(16));
}

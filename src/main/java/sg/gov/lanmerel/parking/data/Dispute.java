/*
 * Immutable value for seven fields, marked for a Moshi-generated adapter and made Parcelable so it
 * can pass through Android Parcels. equals and hashCode cover all seven fields. description,
 * remarks and closedAt may be null, while disputeId, disputeType, createdAt and disputeStatus are
 * dereferenced and must be set. writeToParcel flattens every field to a string, and CREATOR is the
 * field Android uses to rebuild one.
 */
package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import model.DisputeCategory;
import model.DisputeStatus;

import com.squareup.moshi.JsonClass;

import lorrirex.SwitchParcelCreator;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Dispute implements Parcelable {
    public final String disputeId;
    public final String description;
    public final DisputeCategory disputeType;
    public final String createdAt;
    public final DisputeStatus disputeStatus;
    public final String remarks;
    public final String closedAt;

    public Dispute(
            String disputeId,
            String description,
            DisputeCategory disputeType,
            String createdAt,
            DisputeStatus disputeStatus,
            String remarks,
            String closedAt
    ) {
        super();
        this.disputeId = disputeId;
        this.description = description;
        this.disputeType = disputeType;
        this.createdAt = createdAt;
        this.disputeStatus = disputeStatus;
        this.remarks = remarks;
        this.closedAt = closedAt;
    }

    @Override
    public int hashCode() {
        // 31-multiplier fold over the fields in declaration order, with nulls counting 0. For
        // example, a disputeId hash of 2 and a null description give 2*31+0 = 62 before
        // disputeType is folded in.
        return (
            (
                (
                    (
                        (
                            (
                                (
                                    (
                                        (
                                            (
                                                this.disputeId.hashCode() * 31
                                            ) + ((this.description == null) ? 0 : this.description.hashCode())
                                        ) * 31
                                    ) + this.disputeType.hashCode()
                                ) * 31
                            ) + this.createdAt.hashCode()
                        ) * 31
                    ) + this.disputeStatus.hashCode()
                ) * 31
            ) + ((this.remarks == null) ? 0 : this.remarks.hashCode())
        ) * 31 + ((this.closedAt == null) ? 0 : this.closedAt.hashCode());
    }

    @Override
    public String toString() {
        return (
            "Dispute(disputeId="
            + this.disputeId
            + ", description="
            + this.description
            + ", disputeType="
            + this.disputeType
            + ", createdAt="
            + this.createdAt
            + ", disputeStatus="
            + this.disputeStatus
            + ", remarks="
            + this.remarks
            + ", closedAt="
            + this.closedAt
            + ')'
        );
    }

    @Override
    public boolean equals(Object instance) {
        Dispute it;
        if (this != instance) {
            if (instance instanceof  Dispute) {
                it = (Dispute)instance;
                if (Intrinsics.areEqual(this.disputeId, it.disputeId)) {
                    if (Intrinsics.areEqual(this.description, it.description)) {
                        // disputeType and disputeStatus compare by identity (==); the other fields
                        // use Intrinsics.areEqual, where two nulls are equal.
                        if (this.disputeType == it.disputeType) {
                            if (Intrinsics.areEqual(this.createdAt, it.createdAt)) {
                                if (this.disputeStatus == it.disputeStatus) {
                                    if (Intrinsics.areEqual(this.remarks, it.remarks)) {
                                        if (Intrinsics.areEqual(this.closedAt, it.closedAt)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the parcelled contents, as the Parcelable contract
        // defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Seven strings in declaration order with no field tags, so whatever rebuilds a Dispute
        // from the parcel must read them back in exactly this order.
        parcel.writeString(this.disputeId);
        // writeString accepts null, so the nullable description, remarks and closedAt need no
        // check.
        parcel.writeString(this.description);
        // Stored by name(), so a null disputeType throws here, and renaming a constant changes the
        // written string.
        parcel.writeString(this.disputeType.name());
        parcel.writeString(this.createdAt);
        parcel.writeString(this.disputeStatus.name());
        parcel.writeString(this.remarks);
        parcel.writeString(this.closedAt);
    }

    /**
     * Android finds this static field by name when unparcelling a Dispute; the argument is passed
     * to SwitchParcelCreator unchanged.
     */
    public static final Creator<Dispute> CREATOR = new SwitchParcelCreator(8);
}

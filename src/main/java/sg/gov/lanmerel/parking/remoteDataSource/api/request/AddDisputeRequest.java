/*
 * Immutable value holding the six fields of a dispute submission, with equality, hashing and a
 * readable text form that all cover every field. Instances are built directly or by the matching
 * JSON adapter, which insists that every field except description is present and non-null.
 * hashCode calls hashCode() on those same five fields, so they must be non-null whenever the
 * request is hashed.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import common.CommonUtils;

import model.DisputeCategory;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AddDisputeRequest {
    public final String disputeId;
    public final String sessionEndTime;
    public final String mobileNumber;
    public final String email;
    /**
     * The only field allowed to be null: the adapter accepts it missing or null, and hashCode maps
     * null to 0.
     */
    public final String description;
    public final DisputeCategory disputeType;

    public AddDisputeRequest(String disputeId, String sessionEndTime, String mobileNumber, String email, String description, DisputeCategory disputeType) {
        this.disputeId = disputeId;
        this.sessionEndTime = sessionEndTime;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.description = description;
        this.disputeType = disputeType;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in declaration order:
        // ((((disputeId*31+sessionEndTime)*31+mobileNumber)*31+email)*31+descriptionOr0)*31+disputeType.
        // It covers the same fields equals compares, so equal requests get equal hashes.
        int result = (this.disputeId.hashCode() * 31 + this.sessionEndTime.hashCode()) * 31;
        int combined = ((result + this.mobileNumber.hashCode()) * 31 + this.email.hashCode()) * 31;
        String description = this.description;
        return this.disputeType.hashCode() + ((combined + (description == null ? 0 : description.hashCode())) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDisputeRequest)) {
            return false;
        }
        AddDisputeRequest addDisputeRequest = (AddDisputeRequest) obj;
        // The string fields go through CommonUtils.areEqual, while disputeType is compared with !=
        // by reference; any single differing field makes the result false.
        if (!CommonUtils.areEqual(this.disputeId, addDisputeRequest.disputeId) || !CommonUtils.areEqual(this.sessionEndTime, addDisputeRequest.sessionEndTime) || !CommonUtils.areEqual(this.mobileNumber, addDisputeRequest.mobileNumber) || !CommonUtils.areEqual(this.email, addDisputeRequest.email) || !CommonUtils.areEqual(this.description, addDisputeRequest.description) || this.disputeType != addDisputeRequest.disputeType) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Produces the form AddDisputeRequest(disputeId=..., ..., disputeType=...), and a null
        // description prints as "null".
        StringBuilder builder = new StringBuilder("AddDisputeRequest(disputeId=");
        builder.append(this.disputeId);
        builder.append(", sessionEndTime=");
        builder.append(this.sessionEndTime);
        builder.append(", mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", disputeType=");
        builder.append(this.disputeType);
        builder.append(')');
        return builder.toString();
    }
}

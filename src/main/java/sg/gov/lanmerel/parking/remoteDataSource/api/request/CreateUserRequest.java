/*
 * Immutable sign-up payload holding two Stripe identifiers, an optional uinFin, a vehicle list, a
 * basicUser flag, a mobile number and a full name. equals, hashCode and toString each walk the
 * seven fields in declaration order. uinFin is the only field that hashCode treats as possibly
 * null, so every other reference field must be non-null when hashing.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import common.CommonUtils;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateUserRequest {
    public final String stripeCustomerId;
    public final String stripePaymentId;
    public final String uinFin;
    /**
     * The constructor stores the caller's list reference as given, so later changes to that list
     * show up in equals, hashCode and toString.
     */
    public final List<String> vehicles;
    public final boolean basicUser;
    public final String mobileNumber;
    public final String fullName;

    public CreateUserRequest(String stripeCustomerId, String stripePaymentId, String uinFin, List<String> vehicles, boolean basicUser, String mobileNumber, String fullName) {
        this.stripeCustomerId = stripeCustomerId;
        this.stripePaymentId = stripePaymentId;
        this.uinFin = uinFin;
        this.vehicles = vehicles;
        this.basicUser = basicUser;
        this.mobileNumber = mobileNumber;
        this.fullName = fullName;
    }

    @Override
    public final int hashCode() {
        int result = (this.stripeCustomerId.hashCode() * 31 + this.stripePaymentId.hashCode()) * 31;
        String uinFin = this.uinFin;
        // A null uinFin contributes 0 to the hash.
        int uinFinHash = 0;
        if (uinFin != null) {
            uinFinHash = uinFin.hashCode();
        }
        // Continues the 31-fold after uinFin. vehicles adds List.hashCode, which depends on
        // element order; basicUser adds 1 for true and 0 for false; mobileNumber and fullName
        // follow.
        return this.fullName.hashCode() + ((((result + uinFinHash) * 31 + this.vehicles.hashCode()) * 31 + (this.basicUser ? 1 : 0)) * 31 + this.mobileNumber.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CreateUserRequest(stripeCustomerId=");
        builder.append(this.stripeCustomerId);
        builder.append(", stripePaymentId=");
        builder.append(this.stripePaymentId);
        builder.append(", uinFin=");
        builder.append(this.uinFin);
        builder.append(", vehicles=");
        builder.append(this.vehicles);
        builder.append(", basicUser=");
        builder.append(this.basicUser);
        builder.append(", mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", fullName=");
        // Produces the form CreateUserRequest(stripeCustomerId=..., ..., fullName=...); the list
        // prints with its own toString.
        return builder.append(this.fullName).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateUserRequest)) {
            return false;
        }
        CreateUserRequest createUserRequest = (CreateUserRequest) obj;
        // basicUser is compared as a primitive, and every other field goes through
        // CommonUtils.areEqual.
        if (!CommonUtils.areEqual(this.stripeCustomerId, createUserRequest.stripeCustomerId) || !CommonUtils.areEqual(this.stripePaymentId, createUserRequest.stripePaymentId) || !CommonUtils.areEqual(this.uinFin, createUserRequest.uinFin) || !CommonUtils.areEqual(this.vehicles, createUserRequest.vehicles) || this.basicUser != createUserRequest.basicUser || !CommonUtils.areEqual(this.mobileNumber, createUserRequest.mobileNumber) || !CommonUtils.areEqual(this.fullName, createUserRequest.fullName)) {
            return false;
        }
        return true;
    }
}

/*
 * Value type for one vehicle record: a plate number, two flags, a registration status and an
 * optional error code and message. equals compares all six fields and hashCode mixes the same six,
 * so equal vehicles hash alike.
 */
package sg.gov.lanmerel.parking.data;

import common.CommonUtils;

import com.squareup.moshi.JsonClass;

import model.VehicleStatus;

@JsonClass(generateAdapter = true)
public final class Vehicle {
    public final boolean activeSessions;
    public final String errorCode;
    public final String errorMsg;
    public final String plateNumber;
    public final VehicleStatus registrationStatus;
    public final boolean oblaVoVerified;

    /**
     * hashCode dereferences plateNumber and registrationStatus without a null check, so callers
     * must pass both non-null, as the JSON adapter does.
     */
    public Vehicle(String plateNumber, boolean oblaVoVerified, boolean activeSessions, VehicleStatus registrationStatus, String errorCode, String errorMsg) {
        this.plateNumber = plateNumber;
        this.oblaVoVerified = oblaVoVerified;
        this.activeSessions = activeSessions;
        this.registrationStatus = registrationStatus;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String toString() {
        return new StringBuilder("Vehicle(plateNumber=").append(this.plateNumber).append(", oblaVoVerified=").append(this.oblaVoVerified)
                .append(", activeSessions=").append(this.activeSessions).append(", registrationStatus=").append(this.registrationStatus).append(", errorCode=")
                .append(this.errorCode).append(", errorMsg=").append(this.errorMsg).append(')').toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vehicle)) {
            return false;
        }
        Vehicle vehicle = (Vehicle) other;
        // registrationStatus is compared with ==, while the three strings go through
        // CommonUtils.areEqual.
        if (CommonUtils.areEqual(this.plateNumber, vehicle.plateNumber) && this.oblaVoVerified == vehicle.oblaVoVerified && this.activeSessions == vehicle.activeSessions && this.registrationStatus == vehicle.registrationStatus && CommonUtils.areEqual(this.errorCode, vehicle.errorCode) && CommonUtils.areEqual(this.errorMsg, vehicle.errorMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Builds a 31-multiplier chain in int arithmetic:
        // ((((plate*31+verified)*31+active)*31+status)*31+code)*31+msg. Each boolean adds 1 or 0,
        // and a null errorCode or errorMsg adds 0. For example, plate hash 2, verified true,
        // active false, status hash 5 and both errors null give 58186628.
        int plateHash = this.plateNumber.hashCode() * 31;
        boolean verified = this.oblaVoVerified;
        int activeBit = 1;
        if (verified) {
            verified = true;
        }
        int withVerified = (plateHash + (verified ? 1 : 0)) * 31;
        boolean active = this.activeSessions;
        if (!active) {
            activeBit = 0;
        }
        int withStatus = (((withVerified + activeBit) * 31) + this.registrationStatus.hashCode()) * 31;
        String code = this.errorCode;
        int messageHash = 0;
        int withErrorCode = (withStatus + (code == null ? 0 : code.hashCode())) * 31;
        String message = this.errorMsg;
        if (message != null) {
            messageHash = message.hashCode();
        }
        return withErrorCode + messageHash;
    }
}

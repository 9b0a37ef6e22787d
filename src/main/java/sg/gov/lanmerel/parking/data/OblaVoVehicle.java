/*
 * Holds one vehicle record as three nullable strings (vehicleno, error, nric), and Moshi is asked
 * to generate its JSON adapter. Equality, hashing and toString all use the same three fields, so
 * two instances built from identical strings compare equal and hash alike.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonClass;

import common.CommonUtils;

@JsonClass(generateAdapter = true)
public final class OblaVoVehicle {

    public final String vehicleno;

    public final String error;

    public final String nric;

    public OblaVoVehicle(String vehicleno, String error, String nric) {
        this.vehicleno = vehicleno;
        this.error = error;
        this.nric = nric;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OblaVoVehicle(vehicleno=").append(this.vehicleno).append(", error=").append(this.error).append(", nric=").append(this.nric).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OblaVoVehicle)) {
            return false;
        }
        OblaVoVehicle vehicle = (OblaVoVehicle) obj;
        return CommonUtils.areEqual(this.vehicleno, vehicle.vehicleno) && CommonUtils.areEqual(this.error, vehicle.error) && CommonUtils.areEqual(this.nric, vehicle.nric);
    }

    @Override
    public final int hashCode() {
        String vehicleno = this.vehicleno;
        // A null field adds 0 before the multiply-by-31 fold, so an instance with all three fields
        // null hashes to 0.
        int hash = (vehicleno == null ? 0 : vehicleno.hashCode()) * 31;
        String str = this.error;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String nric = this.nric;
        return hash2 + (nric != null ? nric.hashCode() : 0);
    }
}

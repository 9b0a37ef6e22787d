/*
 * Value type wrapping a single exists flag, with equality and hash depending only on that flag.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class VehicleRegistrationStatus {
    public final boolean exists;

    public VehicleRegistrationStatus(boolean exists) {
        this.exists = exists;
    }

    public String toString() {
        return new StringBuilder("VehicleRegistrationStatus(exists=").append(this.exists).append(')').toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleRegistrationStatus)) {
            return false;
        }
        return this.exists == ((VehicleRegistrationStatus) other).exists;
    }

    /**
     * Returns 1 for true and 0 for false, so instances that are equal always hash alike.
     */
    public int hashCode() {
        boolean exists = this.exists;
        if (exists) {
            return 1;
        }
        return 0;
    }
}

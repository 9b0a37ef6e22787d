/*
 * Immutable snapshot of a parking status that Moshi can read from JSON and Android can pass
 * through a Parcel. hashCode dereferences vehicleNumber, started and graceTime directly, but
 * null-checks location, pricing and seasonParking. equals, hashCode, toString and the parcel
 * writer all cover the same six fields. copy builds a new instance only from its arguments and
 * reuses none of the current values.
 */
package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import common.CommonUtils;

import java.util.Iterator;
import java.util.List;

import lorrirex.SwitchParcelCreator;

@JsonClass(generateAdapter = true)
public final class ParkingStatus implements Parcelable {
    /**
     * The creator is a SwitchParcelCreator built with a selector argument. Whatever it reads must
     * take values in exactly the order, and with the same presence flags, that writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<ParkingStatus> CREATOR = new SwitchParcelCreator(17);
    public final String vehicleNumber;
    public final String started;
    public final Location location;
    public final String graceTime;
    public final List<ParkingRate> pricing;
    public final Boolean seasonParking;

    public ParkingStatus(String vehicleNumber, String started, Location location, String graceTime, List<ParkingRate> pricing, @Json(name = "isSeason") Boolean seasonParking) {
        this.vehicleNumber = vehicleNumber;
        this.started = started;
        this.location = location;
        this.graceTime = graceTime;
        this.pricing = pricing;
        this.seasonParking = seasonParking;
    }

    public final ParkingStatus copy(String vehicleNumber, String started, Location location, String graceTime, List<ParkingRate> pricing, @Json(name = "isSeason") Boolean seasonParking) {
        return new ParkingStatus(vehicleNumber, started, location, graceTime, pricing, seasonParking);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingStatus)) {
            return false;
        }
        ParkingStatus parkingStatus = (ParkingStatus) other;
        return CommonUtils.areEqual(this.vehicleNumber, parkingStatus.vehicleNumber) && CommonUtils.areEqual(this.started, parkingStatus.started) && CommonUtils.areEqual(this.location, parkingStatus.location) && CommonUtils.areEqual(this.graceTime, parkingStatus.graceTime) && CommonUtils.areEqual(this.pricing, parkingStatus.pricing) && CommonUtils.areEqual(this.seasonParking, parkingStatus.seasonParking);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null optional field
        // adds 0.
        int hash = (this.vehicleNumber.hashCode() * 31 + this.started.hashCode()) * 31;
        Location location = this.location;
        int hash2 = ((hash + (location == null ? 0 : location.hashCode())) * 31 + this.graceTime.hashCode()) * 31;
        List<ParkingRate> list = this.pricing;
        int hash3 = (hash2 + (list == null ? 0 : list.hashCode())) * 31;
        Boolean bool = this.seasonParking;
        return hash3 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ParkingStatus(vehicleNumber=" + this.vehicleNumber + ", started=" + this.started + ", location=" + this.location + ", graceTime=" + this.graceTime + ", pricing=" + this.pricing + ", seasonParking=" + this.seasonParking + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.started);
        Location location = this.location;
        if (location == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            location.writeToParcel(dest, i);
        }
        dest.writeString(this.graceTime);
        List<ParkingRate> list = this.pricing;
        if (list == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(list.size());
            Iterator<ParkingRate> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(dest, i);
            }
        }
        Boolean bool = this.seasonParking;
        if (bool == null) {
            dest.writeInt(0);
            // Returning right after the flag keeps a null Boolean to a single int, which tells it
            // apart from false, written as two ints.
            return;
        }
        dest.writeInt(1);
        dest.writeInt(bool.booleanValue() ? 1 : 0);
    }
}

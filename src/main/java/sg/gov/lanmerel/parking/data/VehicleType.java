package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import lorrirex.SwitchParcelCreator;

/**
 * Vehicle kind whose picture the parking rates screen shows, passed as "VEHICLE_TYPE".
 */
public enum VehicleType implements Parcelable {
    CAR,
    TRUCK,
    MOTORCYCLE;

    public static final Parcelable.Creator<VehicleType> CREATOR = new SwitchParcelCreator(18);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the constant name is written; SwitchParcelCreator reads it back with valueOf.
        dest.writeString(name());
    }
}

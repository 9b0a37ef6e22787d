/*
 * Immutable value that pairs a DurationUnit with an amount kept as text. DurationJsonAdapter reads
 * it from JSON, and it is passed between Android components as a Parcelable.
 */
package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import model.DurationUnit;

import com.squareup.moshi.JsonClass;

import lorrirex.SwitchParcelCreator;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Duration implements Parcelable {
    /**
     * The reading side of the parcel must take the unit name first and then the amount, the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<Duration> CREATOR = new SwitchParcelCreator(9);
    public final String amount;
    public final DurationUnit type;

    public Duration(DurationUnit durationUnit, String str) {
        this.type = durationUnit;
        this.amount = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        // Units are compared by identity, which works because each enum constant exists once.
        if (this.type != duration.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, duration.amount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the unit's hash plus the amount's hash. Both fields are
        // dereferenced, so this relies on the adapter's non-null checks.
        return this.amount.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Duration(type=");
        sb.append(this.type);
        sb.append(", amount=");
        return sb.append(this.amount).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the enum constant's name, not its ordinal, so reordering DurationUnit constants
        // leaves parcels unchanged but renaming one does not.
        parcel.writeString(this.type.name());
        parcel.writeString(this.amount);
    }
}

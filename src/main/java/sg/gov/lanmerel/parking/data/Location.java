/*
 * Immutable car park location made of four optional address parts and a required carParkId.
 * LocationJsonAdapter reads it from JSON, and it is passed between Android components as a
 * Parcelable. formatAddress builds a display label from address and carParkId. equals, hashCode
 * and toString cover all five fields and allow the optional ones to be null.
 */
package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import lorrirex.SwitchParcelCreator;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Location implements Parcelable {
    /**
     * The parcel holds five strings in the order street, city, zip, address, carParkId, and the
     * reading side must follow that order.
     */
    public static final Parcelable.Creator<Location> CREATOR = new SwitchParcelCreator(10);
    public final String address;
    public final String carParkId;
    public final String city;
    public final String street;
    public final String zip;

    /**
     * The arguments come in the order street, city, zip, address, carParkId, which differs from
     * the field declaration order. Swapping two of these String parameters still compiles.
     */
    public Location(String str, String str2, String str3, String str4, String str5) {
        this.street = str;
        this.city = str2;
        this.zip = str3;
        this.address = str4;
        this.carParkId = str5;
    }

    /**
     * Uses only address and carParkId and ignores street, city and zip. With address "Deck B" and
     * carParkId "C7" it returns "Deck B (C7)"; with a null address it returns "(C7)".
     */
    public final String formatAddress() {
        String str;
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.carParkId);
        sb.append(')');
        // The bracketed id on its own is built first, as the result when address is null.
        String sb2 = sb.toString();
        String str2 = this.address;
        if (str2 != null) {
            StringBuilder addressBuilder = new StringBuilder(str2);
            addressBuilder.append(" (");
            addressBuilder.append(this.carParkId);
            addressBuilder.append(')');
            str = addressBuilder.toString();
        } else {
            str = null;
        }
        return str == null ? sb2 : str;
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
        if (!(obj instanceof Location)) {
            return false;
        }
        Location location = (Location) obj;
        if (!Intrinsics.areEqual(this.street, location.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, location.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zip, location.zip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, location.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carParkId, location.carParkId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.street;
        int i = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.city;
        int i2 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.zip;
        int i3 = (i2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.address;
        int i4 = (i3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        // The four optional fields hash as 0 when null, but carParkId is dereferenced directly, in
        // line with the adapter requiring it. If the other four are all null, the result is just
        // carParkId's hash.
        return this.carParkId.hashCode() + i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Location(street=");
        sb.append(this.street);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", zip=");
        sb.append(this.zip);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", carParkId=");
        return sb.append(this.carParkId).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.street);
        parcel.writeString(this.city);
        parcel.writeString(this.zip);
        parcel.writeString(this.address);
        parcel.writeString(this.carParkId);
    }
}

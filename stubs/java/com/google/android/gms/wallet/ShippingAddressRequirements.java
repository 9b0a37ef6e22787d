package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's ShippingAddressRequirements, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class ShippingAddressRequirements implements Parcelable {
    public static final Parcelable.Creator<ShippingAddressRequirements> CREATOR = new Parcelable.Creator<ShippingAddressRequirements>() {
        @Override
        public ShippingAddressRequirements createFromParcel(Parcel source) {
            return new ShippingAddressRequirements();
        }

        @Override
        public ShippingAddressRequirements[] newArray(int size) {
            return new ShippingAddressRequirements[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

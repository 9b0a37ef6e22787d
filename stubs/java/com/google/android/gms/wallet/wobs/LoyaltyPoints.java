package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's LoyaltyPoints, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class LoyaltyPoints implements Parcelable {
    public static final Parcelable.Creator<LoyaltyPoints> CREATOR = new Parcelable.Creator<LoyaltyPoints>() {
        @Override
        public LoyaltyPoints createFromParcel(Parcel source) {
            return new LoyaltyPoints();
        }

        @Override
        public LoyaltyPoints[] newArray(int size) {
            return new LoyaltyPoints[size];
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

package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's UriData, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class UriData implements Parcelable {
    public static final Parcelable.Creator<UriData> CREATOR = new Parcelable.Creator<UriData>() {
        @Override
        public UriData createFromParcel(Parcel source) {
            return new UriData();
        }

        @Override
        public UriData[] newArray(int size) {
            return new UriData[size];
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

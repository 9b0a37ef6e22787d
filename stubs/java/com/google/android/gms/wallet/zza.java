package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's zza, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class zza implements Parcelable {
    public static final Parcelable.Creator<zza> CREATOR = new Parcelable.Creator<zza>() {
        @Override
        public zza createFromParcel(Parcel source) {
            return new zza();
        }

        @Override
        public zza[] newArray(int size) {
            return new zza[size];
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

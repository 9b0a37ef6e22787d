package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's TextModuleData, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class TextModuleData implements Parcelable {
    public static final Parcelable.Creator<TextModuleData> CREATOR = new Parcelable.Creator<TextModuleData>() {
        @Override
        public TextModuleData createFromParcel(Parcel source) {
            return new TextModuleData();
        }

        @Override
        public TextModuleData[] newArray(int size) {
            return new TextModuleData[size];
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

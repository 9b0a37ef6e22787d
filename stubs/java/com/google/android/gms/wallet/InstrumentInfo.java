package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's InstrumentInfo, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class InstrumentInfo implements Parcelable {
    public static final Parcelable.Creator<InstrumentInfo> CREATOR = new Parcelable.Creator<InstrumentInfo>() {
        @Override
        public InstrumentInfo createFromParcel(Parcel source) {
            return new InstrumentInfo();
        }

        @Override
        public InstrumentInfo[] newArray(int size) {
            return new InstrumentInfo[size];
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

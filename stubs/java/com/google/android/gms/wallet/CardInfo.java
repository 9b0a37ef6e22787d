package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's CardInfo, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class CardInfo implements Parcelable {
    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo();
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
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

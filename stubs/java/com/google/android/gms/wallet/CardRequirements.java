package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's CardRequirements, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class CardRequirements implements Parcelable {
    public static final Parcelable.Creator<CardRequirements> CREATOR = new Parcelable.Creator<CardRequirements>() {
        @Override
        public CardRequirements createFromParcel(Parcel source) {
            return new CardRequirements();
        }

        @Override
        public CardRequirements[] newArray(int size) {
            return new CardRequirements[size];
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

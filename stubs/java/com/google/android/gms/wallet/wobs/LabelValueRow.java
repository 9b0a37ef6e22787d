package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's LabelValueRow, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class LabelValueRow implements Parcelable {
    public static final Parcelable.Creator<LabelValueRow> CREATOR = new Parcelable.Creator<LabelValueRow>() {
        @Override
        public LabelValueRow createFromParcel(Parcel source) {
            return new LabelValueRow();
        }

        @Override
        public LabelValueRow[] newArray(int size) {
            return new LabelValueRow[size];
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

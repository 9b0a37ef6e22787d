package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's WalletObjectMessage, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class WalletObjectMessage implements Parcelable {
    public static final Parcelable.Creator<WalletObjectMessage> CREATOR = new Parcelable.Creator<WalletObjectMessage>() {
        @Override
        public WalletObjectMessage createFromParcel(Parcel source) {
            return new WalletObjectMessage();
        }

        @Override
        public WalletObjectMessage[] newArray(int size) {
            return new WalletObjectMessage[size];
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

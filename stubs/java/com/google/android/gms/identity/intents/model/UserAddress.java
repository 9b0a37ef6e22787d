package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-identity's UserAddress, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class UserAddress implements Parcelable {
    public static final Parcelable.Creator<UserAddress> CREATOR = new Parcelable.Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel source) {
            return new UserAddress();
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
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

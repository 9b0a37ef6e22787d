package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's PaymentMethodTokenizationParameters, which no registry here serves. Only its CREATOR is
 * used (by lorrirex.SwitchParcelCreator); it carries no values and parcels as nothing.
 */
public final class PaymentMethodTokenizationParameters implements Parcelable {
    public static final Parcelable.Creator<PaymentMethodTokenizationParameters> CREATOR = new Parcelable.Creator<PaymentMethodTokenizationParameters>() {
        @Override
        public PaymentMethodTokenizationParameters createFromParcel(Parcel source) {
            return new PaymentMethodTokenizationParameters();
        }

        @Override
        public PaymentMethodTokenizationParameters[] newArray(int size) {
            return new PaymentMethodTokenizationParameters[size];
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

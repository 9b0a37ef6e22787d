package com.google.android.gms.wallet;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

import lorrirex.SwitchParcelCreator;

/**
 * Stand-in for play-services-wallet's PaymentData, which no registry here serves. Only the
 * constructor and CREATOR that lorrirex.SwitchParcelCreator (case 3) calls are here; it keeps
 * none of the values and parcels as an empty tagged object, which that creator reads back.
 */
public final class PaymentData extends AbstractSafeParcelable {
    public static final Creator<PaymentData> CREATOR = new SwitchParcelCreator(3);

    public PaymentData(String stringField1, CardInfo cardInfo, UserAddress userAddress, PaymentMethodToken paymentMethodToken, String stringField5, Bundle bundleField6, String stringField7, Bundle bundleField8) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}

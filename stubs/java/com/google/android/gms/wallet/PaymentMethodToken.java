package com.google.android.gms.wallet;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import lorrirex.SwitchParcelCreator;

/**
 * Stand-in for play-services-wallet's PaymentMethodToken, which no registry here serves. Only the
 * constructor and CREATOR that lorrirex.SwitchParcelCreator (case 5) calls are here; it keeps
 * none of the values and parcels as an empty tagged object, which that creator reads back.
 */
public final class PaymentMethodToken extends AbstractSafeParcelable {
    public static final Creator<PaymentMethodToken> CREATOR = new SwitchParcelCreator(5);

    public PaymentMethodToken(int intField2, String stringField3) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}

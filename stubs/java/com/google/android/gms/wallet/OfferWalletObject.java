package com.google.android.gms.wallet;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import lorrirex.SwitchParcelCreator;

/**
 * Stand-in for play-services-wallet's OfferWalletObject, which no registry here serves. Only the
 * constructor and CREATOR that lorrirex.SwitchParcelCreator (case 2) calls are here; it keeps
 * none of the values and parcels as an empty tagged object, which that creator reads back.
 */
public final class OfferWalletObject extends AbstractSafeParcelable {
    public static final Creator<OfferWalletObject> CREATOR = new SwitchParcelCreator(2);

    public OfferWalletObject(int intField1, String stringField2, String stringField3, CommonWalletObject commonWalletObject) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}

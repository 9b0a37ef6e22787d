package com.google.android.gms.wallet;

import android.os.Parcel;
import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.TimeInterval;

import lorrirex.SwitchParcelCreator;

/**
 * Stand-in for play-services-wallet's LoyaltyWalletObject, which no registry here serves. Only the
 * constructor and CREATOR that lorrirex.SwitchParcelCreator (case 0) calls are here; it keeps
 * none of the values and parcels as an empty tagged object, which that creator reads back.
 */
public final class LoyaltyWalletObject extends AbstractSafeParcelable {
    public static final Creator<LoyaltyWalletObject> CREATOR = new SwitchParcelCreator(0);

    public LoyaltyWalletObject(String stringField2, String stringField3, String stringField4, String stringField5, String stringField6, String stringField7, String stringField8, String stringField9, String stringField10, String stringField11, int intField12, ArrayList messages, TimeInterval timeInterval, ArrayList locations, String stringField16, String stringField17, ArrayList labelValueRows, boolean booleanField19, ArrayList uris, ArrayList textModules, ArrayList moreUris, LoyaltyPoints loyaltyPoints) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}

package com.google.android.gms.wallet;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

import lorrirex.SwitchParcelCreator;

/**
 * Stand-in for play-services-wallet's MaskedWallet, which no registry here serves. Only the
 * constructor and CREATOR that lorrirex.SwitchParcelCreator (case 1) calls are here; it keeps
 * none of the values and parcels as an empty tagged object, which that creator reads back.
 */
public final class MaskedWallet extends AbstractSafeParcelable {
    public static final Creator<MaskedWallet> CREATOR = new SwitchParcelCreator(1);

    public MaskedWallet(String stringField2, String stringField3, String[] stringArrayField4, String stringField5, zza walletAddressField6, zza walletAddressField7, LoyaltyWalletObject[] loyaltyWalletObjects, OfferWalletObject[] offerWalletObjects, UserAddress userAddressField10, UserAddress userAddressField11, InstrumentInfo[] instrumentInfos) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}

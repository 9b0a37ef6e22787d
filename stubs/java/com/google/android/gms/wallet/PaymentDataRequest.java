package com.google.android.gms.wallet;

import android.os.Bundle;
import android.os.Parcel;
import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import lorrirex.SwitchParcelCreator;

/**
 * Stand-in for play-services-wallet's PaymentDataRequest, which no registry here serves. Only the
 * constructor and CREATOR that lorrirex.SwitchParcelCreator (case 4) calls are here; it keeps
 * none of the values and parcels as an empty tagged object, which that creator reads back.
 */
public final class PaymentDataRequest extends AbstractSafeParcelable {
    public static final Creator<PaymentDataRequest> CREATOR = new SwitchParcelCreator(4);

    public PaymentDataRequest(boolean booleanField1, boolean booleanField2, CardRequirements cardRequirements, boolean booleanField4, ShippingAddressRequirements shippingAddressRequirements, ArrayList listField6, PaymentMethodTokenizationParameters paymentMethodTokenizationParameters, TransactionInfo transactionInfo, boolean booleanField9, String stringField10, Bundle bundleField11) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}

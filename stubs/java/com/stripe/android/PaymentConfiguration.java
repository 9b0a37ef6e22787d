package com.stripe.android;

import android.content.Context;

/**
 * Stand-in for Stripe's PaymentConfiguration (billing is not rebuilt). The stand-ins need no
 * publishable key, so init keeps none.
 */
public final class PaymentConfiguration {
    private PaymentConfiguration() {
    }

    public static void init(Context context, String publishableKey) {
    }
}

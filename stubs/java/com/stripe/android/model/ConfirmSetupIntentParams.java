/*
 * Keeps both ids exactly as given, for Stripe.confirmSetupIntent to read.
 */
package com.stripe.android.model;

/** Stand-in for Stripe's ConfirmSetupIntentParams: which card confirms which setup intent. */
public final class ConfirmSetupIntentParams {
    public final String paymentMethodId;
    public final String clientSecret;

    private ConfirmSetupIntentParams(String paymentMethodId, String clientSecret) {
        this.paymentMethodId = paymentMethodId;
        this.clientSecret = clientSecret;
    }

    public static ConfirmSetupIntentParams create(String paymentMethodId, String clientSecret) {
        return new ConfirmSetupIntentParams(paymentMethodId, clientSecret);
    }
}

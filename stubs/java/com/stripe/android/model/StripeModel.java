package com.stripe.android.model;

/** Stand-in for Stripe's StripeModel: marks the results that Stripe callbacks carry. */
public interface StripeModel {
}

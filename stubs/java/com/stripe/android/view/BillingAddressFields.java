package com.stripe.android.view;

/** Stand-in for Stripe's BillingAddressFields: the card form asks for no billing address. */
public enum BillingAddressFields {
    None
}

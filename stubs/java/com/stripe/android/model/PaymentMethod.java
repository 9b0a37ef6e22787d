package com.stripe.android.model;

/** Stand-in for Stripe's PaymentMethod: a saved card, known by its id. */
public final class PaymentMethod implements StripeModel {
    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }

    public enum Type {
        Card
    }
}

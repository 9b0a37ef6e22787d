package com.stripe.android.model;

/** Stand-in for Stripe's StripeIntent: a setup intent, of which the app reads the status. */
public interface StripeIntent extends StripeModel {
    Status getStatus();

    enum Status {
        RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded");

        public final String code;

        Status(String code) {
            this.code = code;
        }

        /** The status with this API code; any other code counts as not set up. */
        public static Status fromCode(String code) {
            return Succeeded.code.equals(code) ? Succeeded : RequiresPaymentMethod;
        }
    }
}

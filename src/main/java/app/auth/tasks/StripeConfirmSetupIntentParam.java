/*
 * Holds a payment method id and a client secret as one value. Equality, hash and text form are all
 * built from both fields.
 */
package app.auth.tasks;

import common.CommonUtils;

public final class StripeConfirmSetupIntentParam {
    public final String paymentMethodId;
    public final String clientSecret;

    public StripeConfirmSetupIntentParam(String paymentMethodId, String clientSecret) {
        this.paymentMethodId = paymentMethodId;
        this.clientSecret = clientSecret;
    }

    @Override
    public final String toString() {
        return new StringBuilder("StripeConfirmSetupIntentParam(paymentMethodId=").append(this.paymentMethodId)
                .append(", clientSecret=").append(this.clientSecret).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StripeConfirmSetupIntentParam)) {
            return false;
        }
        StripeConfirmSetupIntentParam stripeConfirmSetupIntentParam = (StripeConfirmSetupIntentParam) other;
        // The id is compared before the secret, and the first mismatch returns false.
        if (!CommonUtils.areEqual((Object) this.paymentMethodId, (Object) stripeConfirmSetupIntentParam.paymentMethodId)) {
            return false;
        }
        if (!CommonUtils.areEqual((Object) this.clientSecret, (Object) stripeConfirmSetupIntentParam.clientSecret)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as id * 31 + secret in int arithmetic, so overflow wraps. For
        // example, hashes 2 and 5 give 67.
        return (this.paymentMethodId.hashCode() * 31) + this.clientSecret.hashCode();
    }
}

/*
 * Immutable pair of a customer id and a client secret that Moshi can map from JSON; equality and
 * hashing use both strings.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonClass;

import common.CommonUtils;

@JsonClass(generateAdapter = true)
public final class StripeUser {

    public final String clientSecret;

    public final String customerId;

    public StripeUser(String customerId, String clientSecret) {
        this.customerId = customerId;
        this.clientSecret = clientSecret;
    }

    @Override
    public final int hashCode() {
        // This equals customerId.hashCode()*31 plus clientSecret.hashCode(). Both fields are
        // dereferenced, so this needs both to be non-null.
        return this.clientSecret.hashCode() + (this.customerId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("StripeUser(customerId=").append(this.customerId).append(", clientSecret=").append(this.clientSecret).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StripeUser)) {
            return false;
        }
        StripeUser stripeUser = (StripeUser) other;
        return CommonUtils.areEqual(this.customerId, stripeUser.customerId) && CommonUtils.areEqual(this.clientSecret, stripeUser.clientSecret);
    }
}

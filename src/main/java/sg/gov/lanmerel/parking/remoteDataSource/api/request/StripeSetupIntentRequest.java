/*
 * Immutable single-field request carrying a customer id. Equality, hashing and the text form all
 * delegate to that id.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import common.CommonUtils;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class StripeSetupIntentRequest {
    public final String customerId;

    public StripeSetupIntentRequest(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StripeSetupIntentRequest(customerId=");
        // Produces the form StripeSetupIntentRequest(customerId=...).
        return builder.append(this.customerId).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripeSetupIntentRequest)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.customerId, ((StripeSetupIntentRequest) obj).customerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the id's own String hash; for example, "a" gives 97. customerId must be
        // non-null when hashing.
        return this.customerId.hashCode();
    }
}

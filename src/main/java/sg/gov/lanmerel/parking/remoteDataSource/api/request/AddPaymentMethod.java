/*
 * Immutable pair of a customer id and a payment method id, with equality, hashing and a text form
 * over both fields.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import common.CommonUtils;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AddPaymentMethod {
    public final String customerId;
    public final String paymentMethodId;

    public AddPaymentMethod(String customerId, String paymentMethodId) {
        this.customerId = customerId;
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AddPaymentMethod(customerId=");
        builder.append(this.customerId);
        builder.append(", paymentMethodId=");
        // Produces the form AddPaymentMethod(customerId=a, paymentMethodId=b).
        return builder.append(this.paymentMethodId).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddPaymentMethod)) {
            return false;
        }
        AddPaymentMethod addPaymentMethod = (AddPaymentMethod) obj;
        if (!CommonUtils.areEqual(this.customerId, addPaymentMethod.customerId) || !CommonUtils.areEqual(this.paymentMethodId, addPaymentMethod.paymentMethodId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // customerId*31 + paymentMethodId. For customerId "a" and paymentMethodId "b" this is
        // 97*31 + 98 = 3105. Both fields are dereferenced, so neither may be null when hashing.
        return this.paymentMethodId.hashCode() + (this.customerId.hashCode() * 31);
    }
}

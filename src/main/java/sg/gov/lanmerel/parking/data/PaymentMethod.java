/*
 * Immutable payment-card record that Moshi maps from the JSON keys id, brand, last4, exp_month and
 * exp_year; @Json renames the last three onto cardNumber, expMonth and expYear. hashCode
 * dereferences the three string fields directly, so they are expected non-null, which
 * PaymentMethodJsonAdapter enforces on read. Equality compares all five fields.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import common.CommonUtils;

@JsonClass(generateAdapter = true)
public final class PaymentMethod {

    public final String brand;

    public final String cardNumber;
    public final int expMonth;
    public final int expYear;

    public final String id;

    public PaymentMethod(String id, String brand, @Json(name = "last4") String cardNumber, @Json(name = "exp_month") int expMonth, @Json(name = "exp_year") int expYear) {
        this.id = id;
        this.brand = brand;
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    @Override
    public final int hashCode() {
        // id, brand, cardNumber and expMonth are folded with multiplier 31, and expYear is added
        // last. Integer.hashCode returns the int itself, so with h as the folded string part,
        // month 3 and year 2030, the result is (h*31+3)*31+2030, wrapping on overflow.
        return Integer.hashCode(this.expYear) + (((this.id.hashCode() * 31 + this.brand.hashCode()) * 31 + this.cardNumber.hashCode()) * 31 + this.expMonth) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentMethod(id=");
        sb.append(this.id);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", cardNumber=");
        sb.append(this.cardNumber);
        sb.append(", expMonth=");
        sb.append(this.expMonth);
        sb.append(", expYear=");
        return sb.append(this.expYear).append(')').toString();
    }

    public final PaymentMethod copy(String id, String brand, @Json(name = "last4") String cardNumber, @Json(name = "exp_month") int expMonth, @Json(name = "exp_year") int expYear) {
        return new PaymentMethod(id, brand, cardNumber, expMonth, expYear);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod paymentMethod = (PaymentMethod) other;
        return CommonUtils.areEqual(this.id, paymentMethod.id) && CommonUtils.areEqual(this.brand, paymentMethod.brand) && CommonUtils.areEqual(this.cardNumber, paymentMethod.cardNumber) && this.expMonth == paymentMethod.expMonth && this.expYear == paymentMethod.expYear;
    }
}

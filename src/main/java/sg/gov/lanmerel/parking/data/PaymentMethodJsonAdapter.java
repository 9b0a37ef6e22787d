/*
 * Converts JSON objects to PaymentMethod and back. The JSON keys last4, exp_month and exp_year are
 * bound to cardNumber, expMonth and expYear. One String adapter serves the three text fields, and
 * one int adapter serves both expiry numbers. All five keys must be present and non-null on read,
 * and writing emits all five keys.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class PaymentMethodJsonAdapter extends JsonAdapter {
    public final JsonAdapter intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public PaymentMethodJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("id", "brand", "last4", "exp_month", "exp_year");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "id");
        // Integer.TYPE asks Moshi for the primitive int adapter. Its values are cast to Integer in
        // fromJson and boxed with Integer.valueOf in toJson.
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "expMonth");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String cardNumber = null;
        // expMonth and expYear are boxed so that null can mean the key was not seen; a primitive
        // int would default to 0 and hide a missing expiry.
        Integer expMonth = null;
        String id = null;
        String brand = null;
        Integer expYear = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    id = (String) this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                } else if (index == 1) {
                    brand = (String) this.stringAdapter.fromJson(reader);
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", reader);
                    }
                } else if (index == 2) {
                    cardNumber = (String) this.stringAdapter.fromJson(reader);
                    if (cardNumber == null) {
                        // Error messages carry the property name first and the JSON key second,
                        // e.g. cardNumber with last4, so a failure points at the key actually used
                        // in the payload.
                        throw Util.unexpectedNull("cardNumber", "last4", reader);
                    }
                } else if (index == 3) {
                    expMonth = (Integer) this.intAdapter.fromJson(reader);
                    if (expMonth == null) {
                        throw Util.unexpectedNull("expMonth", "exp_month", reader);
                    }
                } else if (index == 4) {
                    expYear = (Integer) this.intAdapter.fromJson(reader);
                    if (expYear == null) {
                        throw Util.unexpectedNull("expYear", "exp_year", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run after endObject in the order id, brand, last4, exp_month, exp_year. For
        // example, an object holding only id and exp_year reports brand as missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (brand == null) {
            throw Util.missingProperty("brand", "brand", reader);
        }
        if (cardNumber == null) {
            throw Util.missingProperty("cardNumber", "last4", reader);
        }
        if (expMonth == null) {
            throw Util.missingProperty("expMonth", "exp_month", reader);
        }
        // expMonth is unboxed only after its presence check, so intValue never sees null here.
        int expMonthValue = expMonth.intValue();
        if (expYear != null) {
            return new PaymentMethod(id, brand, cardNumber, expMonthValue, expYear.intValue());
        }
        throw Util.missingProperty("expYear", "exp_year", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        PaymentMethod method = (PaymentMethod) value_;
        if (method == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, method.id);
        writer.name("brand");
        this.stringAdapter.toJson(writer, method.brand);
        writer.name("last4");
        this.stringAdapter.toJson(writer, method.cardNumber);
        writer.name("exp_month");
        // The primitive fields are boxed for the adapter, so the expiry values are never passed to
        // it as null.
        this.intAdapter.toJson(writer, Integer.valueOf(method.expMonth));
        writer.name("exp_year");
        this.intAdapter.toJson(writer, Integer.valueOf(method.expYear));
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(PaymentMethod)";
    }
}

/*
 * Reads and writes AddPaymentMethod as a two-key JSON object through Moshi. The constructor looks
 * up one String adapter, and both keys use it. fromJson gathers values into locals while scanning
 * the keys in any order. It constructs the object only once both keys have been seen with non-null
 * values. toJson writes customerId first, then paymentMethodId.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class AddPaymentMethodJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 and 1 in this table are the case labels used in fromJson.
     */
    public final Options options;
    /**
     * Despite its name, this adapter also reads and writes paymentMethodId.
     */
    public final JsonAdapter customerIdAdapter;

    public AddPaymentMethodJsonAdapter(Moshi moshi) {
        Options names = Options.of("customerId", "paymentMethodId");
        this.options = names;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        JsonAdapter stringAdapter = moshi.adapter(String.class, noAnnotations, "customerId");
        this.customerIdAdapter = stringAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String customerId = null;
        String paymentMethodId = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    customerId = (String) customerIdAdapter.fromJson(reader);
                    // An explicit JSON null is rejected at once, while an absent key is only
                    // detected after endObject.
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customerId", reader);
                    }
                    break;
                case 1:
                    paymentMethodId = (String) customerIdAdapter.fromJson(reader);
                    if (paymentMethodId == null) {
                        throw Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // The checks run in declaration order, so an empty object {} reports customerId as the
        // missing property.
        if (customerId == null) {
            throw Util.missingProperty("customerId", "customerId", reader);
        }
        if (paymentMethodId == null) {
            throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader);
        }

        return new AddPaymentMethod(customerId, paymentMethodId);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // Null values are refused here. Wrap the adapter with nullSafe() to write them.
        if (obj == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        AddPaymentMethod addPaymentMethod = (AddPaymentMethod) obj;
        writer.beginObject();
        writer.name("customerId");
        customerIdAdapter.toJson(writer, addPaymentMethod.customerId);
        writer.name("paymentMethodId");
        customerIdAdapter.toJson(writer, addPaymentMethod.paymentMethodId);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AddPaymentMethod)";
    }
}

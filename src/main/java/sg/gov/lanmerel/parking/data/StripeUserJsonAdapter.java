/*
 * Converts between a JSON object and a StripeUser holding two required strings, customerId and
 * clientSecret. fromJson matches each key by its position in the options table (customerId is 0,
 * clientSecret is 1) and decodes both values with the one shared string adapter. It builds the
 * object only after endObject, once both values are known. toJson writes the same two keys in the
 * same order.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import util.ResultCallback;

public final class StripeUserJsonAdapter extends JsonAdapter {
    public final JsonAdapter stringAdapter;
    public final JsonReader.Options options;

    public StripeUserJsonAdapter(Moshi registry) {
        this.options = JsonReader.Options.of("customerId", "clientSecret");
        this.stringAdapter = registry.adapter(String.class, EmptySet.INSTANCE, "customerId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        String customerId = null;
        String clientSecret = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Keys outside the options table give -1, and both their name and value are skipped so
            // the reader stays on the next key.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    // A key that holds JSON null fails here at once through unexpectedNull, while
                    // a key that never appears is caught after the loop through missingProperty. A
                    // repeated key overwrites the earlier value.
                    if ((clientSecret = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw ResultCallback.unexpectedNull("clientSecret", "clientSecret", reader);
                    }
                    continue;
                } else if ((customerId = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw ResultCallback.unexpectedNull("customerId", "customerId", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // customerId is checked first, so when both keys are absent the error names customerId.
        if (customerId == null) {
            throw ResultCallback.missingProperty("customerId", "customerId", reader);
        }
        if (clientSecret != null) {
            return new StripeUser(customerId, clientSecret);
        }
        throw ResultCallback.missingProperty("clientSecret", "clientSecret", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        StripeUser stripeUser = (StripeUser) value;
        // Null input is rejected rather than written as JSON null.
        if (stripeUser != null) {
            writer.beginObject();
            writer.name("customerId");
            this.stringAdapter.toJson(writer, stripeUser.customerId);
            writer.name("clientSecret");
            this.stringAdapter.toJson(writer, stripeUser.clientSecret);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(StripeUser)";
    }
}

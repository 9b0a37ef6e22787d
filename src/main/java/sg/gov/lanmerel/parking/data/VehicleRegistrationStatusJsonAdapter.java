/*
 * Converts VehicleRegistrationStatus to and from a JSON object with one required boolean key,
 * exists. fromJson reads the whole object, skipping any other keys, and builds the result only
 * after endObject. toJson writes that single key.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import util.ResultCallback;

public final class VehicleRegistrationStatusJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter booleanAdapter;

    public VehicleRegistrationStatusJsonAdapter(Moshi registry) {
        JsonReader.Options names = JsonReader.Options.of("exists");
        this.options = names;
        JsonAdapter booleanAdapter = registry.adapter(Boolean.TYPE, EmptySet.INSTANCE, "exists");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Held boxed so that null means the key has not been seen yet.
        Boolean exists = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (exists = (Boolean) this.booleanAdapter.fromJson(reader)) == null) {
                // JSON null under exists fails here at once, while an absent key fails after the
                // loop through missingProperty. A repeated key keeps its last value.
                throw ResultCallback.unexpectedNull("exists", "exists", reader);
            }
        }
        reader.endObject();
        // For example, {"exists":true,"x":1} skips x and yields exists=true, while {} reaches the
        // missingProperty throw.
        if (exists != null) {
            return new VehicleRegistrationStatus(exists.booleanValue());
        }
        throw ResultCallback.missingProperty("exists", "exists", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        VehicleRegistrationStatus vehicleRegistrationStatus = (VehicleRegistrationStatus) value;
        // Null input throws NullPointerException instead of being written as JSON null.
        if (vehicleRegistrationStatus != null) {
            writer.beginObject();
            writer.name("exists");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(vehicleRegistrationStatus.exists));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(VehicleRegistrationStatus)";
    }
}

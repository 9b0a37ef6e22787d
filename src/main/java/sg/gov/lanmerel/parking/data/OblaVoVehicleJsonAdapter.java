/*
 * Converts a JSON object to an OblaVoVehicle and back. On read, each key is matched against a
 * pre-built option list, and the three known keys go through one shared String adapter; any other
 * key is skipped along with its value. On write, all three names are emitted in a fixed order. No
 * field is checked for presence or null on either side, so a key missing from the JSON leaves that
 * constructor argument null.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class OblaVoVehicleJsonAdapter extends JsonAdapter {
    /**
     * The indices 0, 1 and 2 follow the order of the names given to Options.of, and the fromJson
     * branches test these indices; reordering the names changes which field each value lands in.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public OblaVoVehicleJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("vehicleno", "error", "nric");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "vehicleno");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String error = null;
        String nric = null;
        String vehicleno = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    vehicleno = (String) this.stringAdapter.fromJson(reader);
                } else if (index == 1) {
                    error = (String) this.stringAdapter.fromJson(reader);
                } else if (index == 2) {
                    nric = (String) this.stringAdapter.fromJson(reader);
                }
            } else {
                // For an unknown key, both the name and its whole value (even a nested object or
                // array) are consumed, so the loop stays positioned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new OblaVoVehicle(vehicleno, error, nric);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        OblaVoVehicle vehicle = (OblaVoVehicle) value_;
        // Writing a null OblaVoVehicle throws, but null fields inside it are still passed to the
        // string adapter.
        if (vehicle == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("vehicleno");
        this.stringAdapter.toJson(writer, vehicle.vehicleno);
        writer.name("error");
        this.stringAdapter.toJson(writer, vehicle.error);
        writer.name("nric");
        this.stringAdapter.toJson(writer, vehicle.nric);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(OblaVoVehicle)";
    }
}

/*
 * Moshi adapter that turns a two-key JSON object into a Duration and back. fromJson scans the keys
 * in any order and skips unknown ones. Only after the object closes does it check that both type
 * and amount were seen, and then it builds the Duration. toJson writes type, then amount, using
 * the two delegates resolved in the constructor.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import com.squareup.moshi.JsonReader.Options;

import model.DurationUnit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class DurationJsonAdapter extends JsonAdapter {
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Duration)";
    }

    /**
     * Index 0 is type and index 1 is amount; the branches in fromJson test these numbers directly.
     */
    public final Options options = Options.of("type", "amount");
    public final JsonAdapter typeAdapter;
    public final JsonAdapter amountAdapter;

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        DurationUnit durationUnit = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Both fields reject an explicit null as soon as they are read. For example
            // {"type":null} fails at once with unexpectedNull instead of after the loop.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        str = (String) this.amountAdapter.fromJson(jsonReader);
                        if (str == null) {
                            throw Util.unexpectedNull("amount", "amount", jsonReader);
                        }
                    }
                } else {
                    durationUnit = (DurationUnit) this.typeAdapter.fromJson(jsonReader);
                    if (durationUnit == null) {
                        throw Util.unexpectedNull("type", "type", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Absence is checked in field order, so an object with neither key reports type as the
        // missing property.
        if (durationUnit == null) {
            throw Util.missingProperty("type", "type", jsonReader);
        }
        if (str != null) {
            return new Duration(durationUnit, str);
        }
        throw Util.missingProperty("amount", "amount", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Duration duration = (Duration) obj;
        // Writing needs a non-null Duration; callers that want JSON null must use nullSafe.
        if (duration == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("type");
        this.typeAdapter.toJson(jsonWriter, duration.type);
        jsonWriter.name("amount");
        this.amountAdapter.toJson(jsonWriter, duration.amount);
        jsonWriter.endObject();
    }

    public DurationJsonAdapter(Moshi moshi) {
        EmptySet annotations = EmptySet.INSTANCE;
        this.typeAdapter = moshi.adapter(DurationUnit.class, annotations, "type");
        this.amountAdapter = moshi.adapter(String.class, annotations, "amount");
    }
}

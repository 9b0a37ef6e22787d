/*
 * Reads and writes PdfRequest as a JSON object with an id string and a timestamps array of
 * strings. The constructor resolves a String adapter and a List<String> adapter once. fromJson
 * collects both keys in any order, then requires each to be present and non-null before building
 * the request. toJson writes the id, then the array.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import java.util.List;

import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class PdfRequestJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter idAdapter;
    public final JsonAdapter timestampsAdapter;

    public PdfRequestJsonAdapter(Moshi moshi) {
        Options names = Options.of("id", "timestamps");
        this.options = names;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        JsonAdapter stringAdapter = moshi.adapter(String.class, noAnnotations, "id");
        this.idAdapter = stringAdapter;
        // The parameterized List<String> type makes the lookup return an adapter for a JSON array
        // of strings.
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), noAnnotations, "timestamps");
        this.timestampsAdapter = listAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String id = null;
        List list = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Keys outside options are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = (String) idAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    list = (List) timestampsAdapter.fromJson(reader);
                    // A JSON null for timestamps is rejected, but an empty array is accepted as an
                    // empty list.
                    if (list == null) {
                        throw Util.unexpectedNull("timestamps", "timestamps", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // The id is checked before the list, so an empty object {} reports id as missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (list == null) {
            throw Util.missingProperty("timestamps", "timestamps", reader);
        }

        return new PdfRequest(id, list);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // Null requests are refused. nullSafe() is the way to allow them.
        if (obj == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        PdfRequest pdfRequest = (PdfRequest) obj;
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, pdfRequest.id);
        writer.name("timestamps");
        timestampsAdapter.toJson(writer, pdfRequest.timestamps);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PdfRequest)";
    }
}

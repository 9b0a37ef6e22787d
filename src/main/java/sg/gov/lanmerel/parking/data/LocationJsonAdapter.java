/*
 * Moshi adapter that maps a five-key JSON object to Location and back. fromJson reads the keys in
 * any order, skips unknown ones, and accepts null or missing values for street, city, zip and
 * address. carParkId alone must be present and non-null; this is checked when it is read and again
 * after the object closes. toJson writes all five keys in declaration order.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class LocationJsonAdapter extends JsonAdapter {
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Location)";
    }

    /**
     * Kept apart from stringAdapter because carParkId is the only field that is null-checked.
     */
    public final JsonAdapter carParkIdAdapter;
    /**
     * Positions 0 to 4 are street, city, zip, address and carParkId; the nested index tests in
     * fromJson depend on this order.
     */
    public final Options options = Options.of("street", "city", "zip", "address", "carParkId");
    public final JsonAdapter stringAdapter;

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // The shared optional-string delegate serves indices 0 to 3.
                JsonAdapter jsonAdapter = this.stringAdapter;
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    str5 = (String) this.carParkIdAdapter.fromJson(jsonReader);
                                    // A JSON null for carParkId fails here with unexpectedNull. A
                                    // carParkId that is absent fails after endObject with
                                    // missingProperty.
                                    if (str5 == null) {
                                        throw Util.unexpectedNull("carParkId", "carParkId", jsonReader);
                                    }
                                }
                            } else {
                                str4 = (String) jsonAdapter.fromJson(jsonReader);
                            }
                        } else {
                            str3 = (String) jsonAdapter.fromJson(jsonReader);
                        }
                    } else {
                        str2 = (String) jsonAdapter.fromJson(jsonReader);
                    }
                } else {
                    str = (String) jsonAdapter.fromJson(jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Example: {"carParkId":"C7","zip":null} succeeds, with street, city, zip and address all
        // null.
        if (str5 != null) {
            return new Location(str, str2, str3, str4, str5);
        }
        throw Util.missingProperty("carParkId", "carParkId", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Location location = (Location) obj;
        if (location == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("street");
        // Optional fields are passed on as they are, so null values reach the writer unchanged.
        JsonAdapter jsonAdapter = this.stringAdapter;
        jsonAdapter.toJson(jsonWriter, location.street);
        jsonWriter.name("city");
        jsonAdapter.toJson(jsonWriter, location.city);
        jsonWriter.name("zip");
        jsonAdapter.toJson(jsonWriter, location.zip);
        jsonWriter.name("address");
        jsonAdapter.toJson(jsonWriter, location.address);
        jsonWriter.name("carParkId");
        this.carParkIdAdapter.toJson(jsonWriter, location.carParkId);
        jsonWriter.endObject();
    }

    public LocationJsonAdapter(Moshi moshi) {
        EmptySet annotations = EmptySet.INSTANCE;
        // The field name given here is street, although this delegate also serves city, zip and
        // address.
        this.stringAdapter = moshi.adapter(String.class, annotations, "street");
        this.carParkIdAdapter = moshi.adapter(String.class, annotations, "carParkId");
    }
}

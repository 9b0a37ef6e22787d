/*
 * Reads and writes CloudMessagingRegistrationRequest as a JSON object with the keys deviceToken
 * and deviceType. One String adapter, resolved in the constructor, handles both keys. fromJson
 * scans the keys in any order into locals and builds the request only after endObject, once both
 * keys were seen with non-null values. toJson writes the token first, then the type.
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

public final class CloudMessagingRegistrationRequestJsonAdapter extends JsonAdapter {
    public final Options options;
    /**
     * Shared by both keys, deviceType included, since both hold plain strings.
     */
    public final JsonAdapter deviceTokenAdapter;

    public CloudMessagingRegistrationRequestJsonAdapter(Moshi moshi) {
        Options names = Options.of("deviceToken", "deviceType");
        this.options = names;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        JsonAdapter stringAdapter = moshi.adapter(String.class, noAnnotations, "deviceToken");
        this.deviceTokenAdapter = stringAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String deviceToken = null;
        String deviceType = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are skipped together with their values, so extra fields do not fail
                // the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    deviceToken = (String) deviceTokenAdapter.fromJson(reader);
                    // A JSON null for a key throws immediately, naming that key, rather than
                    // waiting for the missing-key checks.
                    if (deviceToken == null) {
                        throw Util.unexpectedNull("deviceToken", "deviceToken", reader);
                    }
                    break;
                case 1:
                    deviceType = (String) deviceTokenAdapter.fromJson(reader);
                    if (deviceType == null) {
                        throw Util.unexpectedNull("deviceType", "deviceType", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // The missing-key checks follow declaration order: an object holding only deviceType fails
        // on deviceToken.
        if (deviceToken == null) {
            throw Util.missingProperty("deviceToken", "deviceToken", reader);
        }
        if (deviceType == null) {
            throw Util.missingProperty("deviceType", "deviceType", reader);
        }

        return new CloudMessagingRegistrationRequest(deviceToken, deviceType);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // A null request is refused. Wrapping the adapter with nullSafe() is the way to allow
        // null.
        if (obj == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        CloudMessagingRegistrationRequest cloudMessagingRegistrationRequest = (CloudMessagingRegistrationRequest) obj;
        writer.beginObject();
        writer.name("deviceToken");
        deviceTokenAdapter.toJson(writer, cloudMessagingRegistrationRequest.deviceToken);
        writer.name("deviceType");
        deviceTokenAdapter.toJson(writer, cloudMessagingRegistrationRequest.deviceType);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CloudMessagingRegistrationRequest)";
    }
}

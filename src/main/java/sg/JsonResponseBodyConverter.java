/*
 * Parses an HTTP response body into an object using the Moshi adapter given at construction. It
 * skips a leading UTF8_BOM, requires that nothing follows the parsed value, and closes the body
 * whether parsing returns or throws.
 */
package sg;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter {
    public static final ByteString UTF8_BOM;

    public final JsonAdapter adapter;

    static {
        UTF8_BOM = ByteString.decodeHex("EFBBBF");
    }

    public JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Object parsed;
        BufferedSource source = body.source();
        try {
            // rangeEquals looks only at the first bytes and is false for a shorter body, so a body
            // without the prefix is read from its start.
            if (source.rangeEquals(0, UTF8_BOM))
                source.skip(UTF8_BOM.size());

            JsonReader reader = JsonReader.of(source);
            parsed = adapter.fromJson(reader);

            if (reader.peek() == JsonReader.Token.END_DOCUMENT)
                return parsed;

            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }
}

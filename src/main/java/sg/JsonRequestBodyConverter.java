/*
 * Turns an outgoing object into an HTTP request body. The Moshi adapter given at construction
 * writes the object as JSON into an in-memory buffer, and those bytes become a body tagged with
 * MEDIA_TYPE.
 */
package sg;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE;

    public final JsonAdapter adapter;

    static {
        // Every request body built here is labelled as UTF-8 JSON, which matches what
        // the UTF-8 JsonWriter emits.
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object instance) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        // readByteString takes every byte now in the buffer and leaves it empty, so the body holds
        // exactly the adapter's output.
        adapter.toJson(writer, instance);
        ByteString content = buffer.readByteString();
        return RequestBody.create(content, MEDIA_TYPE);
    }
}

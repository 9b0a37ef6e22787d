package sg;

import converter.Converter;

import java.util.regex.Pattern;

import media.MediaTypes;

import moshi.JsonAdapter;
import moshi.JsonUtf8Writer;

import okhttp.ByteStringRequestBody;
import okhttp.MediaType;

import okio.Buffer;
import okio.ByteString;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE;

    public final JsonAdapter adapter;

    static {
        // Touches MediaType so its static state is set up before parsing.
        Pattern pattern = MediaType.PATTERN;
        // Every request body built here is labelled as UTF-8 JSON, which matches what
        // JsonUtf8Writer emits.
        MEDIA_TYPE = MediaTypes.toMediaType("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object instance) {
        Buffer buffer = new Buffer();
        JsonUtf8Writer writer = new JsonUtf8Writer(buffer);
        adapter.toJson(writer, instance);
        // Reading the byte string drains the buffer, so the body holds the complete serialized
        // document.
        ByteString content = buffer.readByteString();
        return new ByteStringRequestBody(MEDIA_TYPE, content);
    }
}

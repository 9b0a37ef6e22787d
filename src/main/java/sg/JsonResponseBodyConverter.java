package sg;

import androidx.fragment.app.JsonDataException;

import bytes.ByteStrings;

import converter.Converter;

import moshi.JsonAdapter;
import moshi.JsonUtf8Reader;
import moshi.Token;

import okhttp.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

public final class JsonResponseBodyConverter implements Converter {
    public static final ByteString UTF8_BOM;

    public final JsonAdapter adapter;

    static {
        // Touches ByteString so its static state is set up before decoding.
        ByteString empty = ByteString.EMPTY;
        UTF8_BOM = ByteStrings.decodeHex("EFBBBF");
    }

    public JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) {
        ResponseBody body = (ResponseBody) value;
        Object parsed;
        BufferedSource source = body.source();
        try {
            // A leading UTF-8 byte order mark is not part of the JSON text, so its three bytes are
            // skipped before the reader sees the stream.
            if (source.startsWith(UTF8_BOM))
                source.skip(UTF8_BOM.data.length);

            JsonUtf8Reader reader = new JsonUtf8Reader(source);
            parsed = adapter.fromJson(reader);

            // Anything left after the first value is an error rather than being silently ignored.
            if (reader.peek() == Token.END_DOCUMENT)
                return parsed;

            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }
}

package util;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

/**
 * Stands in for the missing util.ResultCallback (named by some of the generated Moshi adapters, not in
 * the first commit): hands each call on to Moshi's com.squareup.moshi.internal.Util.
 */
public final class ResultCallback {
    /** The marker type that closes the parameter list of a Kotlin default-argument constructor. */
    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private ResultCallback() {
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }
}

/*
 * Moshi adapter for HdbError, whose only key, errorId, has a default value in HdbError. fromJson
 * records in a bit mask whether errorId was present. If it was, the one-argument constructor is
 * used; if not, a reflective constructor that takes the mask lets HdbError fill in its default.
 * That reflective constructor is looked up on first need and kept in constructorRef for later
 * calls, and toJson writes the single errorId key.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class HdbErrorJsonAdapter extends JsonAdapter {
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HdbError)";
    }

    public final JsonAdapter errorIdAdapter;
    public final Options options = Options.of("errorId");
    /**
     * Marked volatile so a constructor stored by one thread is seen by others reading this field.
     */
    public volatile Constructor constructorRef;

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            String str = null;
            // A set bit 0 means errorId has not been seen yet. The mask starts at -1 (all bits
            // set), and clearing bit 0 gives -2.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = (String) this.errorIdAdapter.fromJson(jsonReader);
                        // The bit is cleared even when the value read is JSON null, so
                        // {"errorId":null} takes the direct path and gives an HdbError whose
                        // errorId is null, not the default.
                        i &= -2;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            if (i == -2) {
                return new HdbError(str);
            }
            // errorId was absent: the synthetic constructor applies the default value
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = HdbError.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Passes errorId still null, the mask -1 and a null marker argument; the mask tells
            // the constructor which parameters to default.
            HdbError newInstance = (HdbError) constructor.newInstance(str, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        HdbError hdbError = (HdbError) obj;
        if (hdbError == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("errorId");
        this.errorIdAdapter.toJson(jsonWriter, hdbError.errorId);
        jsonWriter.endObject();
    }

    public HdbErrorJsonAdapter(Moshi moshi) {
        this.errorIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "errorId");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

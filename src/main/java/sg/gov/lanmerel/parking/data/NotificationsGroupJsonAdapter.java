/*
 * Moshi adapter that converts a labelled notification group between JSON and NotificationsGroup.
 * fromJson reads the groupLabel and notifications keys in any order, skips unknown ones, and
 * requires both to be present and non-null. toJson writes them back under the same keys. The list
 * delegate is built for List<Notification>, so each element goes through the Notification adapter
 * that the same Moshi instance provides.
 */
package sg.gov.lanmerel.parking.data;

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

public final class NotificationsGroupJsonAdapter extends JsonAdapter {
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(NotificationsGroup)";
    }

    public final JsonAdapter labelAdapter;
    public final JsonAdapter notificationsAdapter;
    /**
     * The JSON key groupLabel is at index 0 and notifications at index 1. The field name label
     * appears only in error messages.
     */
    public final Options options = Options.of("groupLabel", "notifications");

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        List list = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // An empty array is accepted and gives an empty list; only null or a
                        // missing key fails.
                        list = (List) this.notificationsAdapter.fromJson(jsonReader);
                        if (list == null) {
                            throw Util.unexpectedNull("notifications", "notifications", jsonReader);
                        }
                    }
                } else {
                    str = (String) this.labelAdapter.fromJson(jsonReader);
                    if (str == null) {
                        // The error names both the field, label, and the JSON key, groupLabel, so
                        // the message matches the key as it appears in the input.
                        throw Util.unexpectedNull("label", "groupLabel", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        if (str == null) {
            throw Util.missingProperty("label", "groupLabel", jsonReader);
        }
        if (list != null) {
            return new NotificationsGroup(str, list);
        }
        throw Util.missingProperty("notifications", "notifications", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        NotificationsGroup notificationsGroup = (NotificationsGroup) obj;
        if (notificationsGroup == null) {
            // Writing needs a non-null group; callers that want JSON null must use nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("groupLabel");
        this.labelAdapter.toJson(jsonWriter, notificationsGroup.label);
        jsonWriter.name("notifications");
        this.notificationsAdapter.toJson(jsonWriter, notificationsGroup.notifications);
        jsonWriter.endObject();
    }

    public NotificationsGroupJsonAdapter(Moshi moshi) {
        this.labelAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "label");
        // Types.newParameterizedType keeps the element type, so Moshi looks up an adapter for
        // Notification elements instead of reading plain maps.
        this.notificationsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Notification.class), EmptySet.INSTANCE, "notifications");
    }
}

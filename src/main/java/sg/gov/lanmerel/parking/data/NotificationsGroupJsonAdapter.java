package sg.gov.lanmerel.parking.data;

import collections.Annotations;

import internal.Util;

import java.util.List;

import json.Options;

import kotlinx.coroutines.e0_2;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import org.bouncycastle.jcajce.provider.digest.a_2;

/**
 * Both groupLabel and notifications are required. An empty list passes, since only null is
 * rejected.
 */
public final class NotificationsGroupJsonAdapter extends JsonAdapter {
    @Override
    public final String toString() {
        return a_2.g(40, "GeneratedJsonAdapter(NotificationsGroup)");
    }

    public final JsonAdapter labelAdapter;
    public final JsonAdapter notificationsAdapter;
    public final Options options = Options.of("groupLabel", "notifications");

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        jsonReader.beginObject();
        String str = null;
        List list = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // A JSON null list fails here. An absent list fails after endObject.
                        list = (List) this.notificationsAdapter.fromJson(jsonReader);
                        if (list == null) {
                            throw Util.unexpectedNull("notifications", "notifications", jsonReader);
                        }
                    }
                } else {
                    str = (String) this.labelAdapter.fromJson(jsonReader);
                    if (str == null) {
                        // Errors give the property name first and the JSON name second, hence
                        // "label" and then "groupLabel".
                        throw Util.unexpectedNull("label", "groupLabel", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // When both fields are missing, the label error is thrown first.
        if (str == null) {
            throw Util.missingProperty("label", "groupLabel", jsonReader);
        }
        if (list != null) {
            return new NotificationsGroup(str, list);
        }
        throw Util.missingProperty("notifications", "notifications", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        NotificationsGroup notificationsGroup = (NotificationsGroup) obj;
        if (notificationsGroup == null) {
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
        this.labelAdapter = moshi.adapter(String.class, Annotations.NONE, "label");
        this.notificationsAdapter = moshi.adapter(e0_2.y0(Notification.class), Annotations.NONE, "notifications");
    }
}

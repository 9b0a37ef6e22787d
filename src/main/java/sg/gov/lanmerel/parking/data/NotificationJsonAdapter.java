/*
 * Moshi adapter that converts a notification JSON object to Notification and back. fromJson reads
 * the keys in any order, skips unknown ones, and rejects explicit nulls for date, message, isRead
 * and type as they arrive. After the object closes it reports the first of those four that never
 * appeared; weblink is the only key that may be null or missing. toJson writes the five keys in a
 * fixed order, using four delegates resolved once in the constructor.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import com.squareup.moshi.JsonReader.Options;

import model.TransactionType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class NotificationJsonAdapter extends JsonAdapter {
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Notification)";
    }

    /**
     * Built from Boolean.TYPE, so it reads JSON true or false. Its result is held as a Boolean so
     * that null can stand for a key not yet seen.
     */
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter typeAdapter;
    /**
     * Kept apart from stringAdapter because weblink may be null and its reads are never
     * null-checked.
     */
    public final JsonAdapter weblinkAdapter;
    /**
     * Indices 0 to 4 are date, message, isRead, type and weblink; the nested tests in fromJson
     * rely on this order.
     */
    public final Options options = Options.of("date", "message", "isRead", "type", "weblink");
    public final JsonAdapter stringAdapter;

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        // Boxed, because a primitive boolean could not tell false apart from a key that never
        // appeared.
        Boolean bool = null;
        String str2 = null;
        String str3 = null;
        TransactionType transactionType = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // Serves index 0 (date) and index 1 (message), both of which are required.
                JsonAdapter jsonAdapter = this.stringAdapter;
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    str = (String) this.weblinkAdapter.fromJson(jsonReader);
                                }
                            } else {
                                transactionType = (TransactionType) this.typeAdapter.fromJson(jsonReader);
                                if (transactionType == null) {
                                    throw Util.unexpectedNull("type", "type", jsonReader);
                                }
                            }
                        } else {
                            bool = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                            if (bool == null) {
                                throw Util.unexpectedNull("isRead", "isRead", jsonReader);
                            }
                        }
                    } else {
                        str3 = (String) jsonAdapter.fromJson(jsonReader);
                        if (str3 == null) {
                            throw Util.unexpectedNull("message", "message", jsonReader);
                        }
                    }
                } else {
                    str2 = (String) jsonAdapter.fromJson(jsonReader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("date", "date", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // Missing keys are reported in the order date, message, isRead, type. For example, an
        // object holding only date and type reports message.
        jsonReader.endObject();
        if (str2 == null) {
            throw Util.missingProperty("date", "date", jsonReader);
        }
        if (str3 == null) {
            throw Util.missingProperty("message", "message", jsonReader);
        }
        if (bool == null) {
            throw Util.missingProperty("isRead", "isRead", jsonReader);
        }
        // Reached only after the null check above, so unboxing cannot fail here.
        boolean booleanValue = bool.booleanValue();
        if (transactionType != null) {
            // weblink goes last and may still be null at this point.
            return new Notification(str2, str3, booleanValue, transactionType, str);
        }
        throw Util.missingProperty("type", "type", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Notification notification = (Notification) obj;
        if (notification == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("date");
        JsonAdapter jsonAdapter = this.stringAdapter;
        jsonAdapter.toJson(jsonWriter, notification.date);
        jsonWriter.name("message");
        jsonAdapter.toJson(jsonWriter, notification.message);
        jsonWriter.name("isRead");
        // The primitive flag is boxed because the delegate takes an Object value.
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(notification.isRead));
        jsonWriter.name("type");
        this.typeAdapter.toJson(jsonWriter, notification.type);
        jsonWriter.name("weblink");
        this.weblinkAdapter.toJson(jsonWriter, notification.weblink);
        jsonWriter.endObject();
    }

    public NotificationJsonAdapter(Moshi moshi) {
        EmptySet annotations = EmptySet.INSTANCE;
        // The field name given here is date, although this delegate also handles message.
        this.stringAdapter = moshi.adapter(String.class, annotations, "date");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "isRead");
        this.typeAdapter = moshi.adapter(TransactionType.class, annotations, "type");
        this.weblinkAdapter = moshi.adapter(String.class, annotations, "weblink");
    }
}

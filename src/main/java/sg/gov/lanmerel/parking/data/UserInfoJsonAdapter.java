/*
 * Reads and writes UserInfo JSON with three required fields, guid, stripeCustomerId and
 * paymentExpired, plus notificationsCount, which may be absent or null. fromJson records whether
 * notificationsCount appeared by clearing a bit in an int mask. When the key was seen it uses the
 * four-argument constructor; otherwise it uses a six-argument constructor found by reflection,
 * which also takes the mask and a marker so the absent field keeps its default. That reflective
 * constructor is looked up on first need and kept in constructorRef for later calls. Every
 * throwable from reading or reflection passes through sneakyThrow unchanged.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import util.ResultCallback;

public final class UserInfoJsonAdapter extends JsonAdapter {
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter integerAdapter;
    public final JsonReader.Options options;
    /**
     * Written without locking, so two threads that both find it null each look the constructor up
     * and store an equivalent one; the only cost is a repeated lookup.
     */
    public volatile Constructor<UserInfo> constructorRef;
    public final JsonAdapter stringAdapter;

    public UserInfoJsonAdapter(Moshi registry) {
        JsonReader.Options names = JsonReader.Options.of("guid", "stripeCustomerId", "paymentExpired", "notificationsCount");
        this.options = names;
        JsonAdapter stringAdapter = registry.adapter(String.class, EmptySet.INSTANCE, "guid");
        this.stringAdapter = stringAdapter;
        JsonAdapter booleanAdapter = registry.adapter(Boolean.TYPE, EmptySet.INSTANCE, "paymentExpired");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter integerAdapter = registry.adapter(Integer.class, EmptySet.INSTANCE, "notificationsCount");
        this.integerAdapter = integerAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            int defaultsMask;
            Boolean paymentExpired = null;
            reader.beginObject();
            // Each set bit marks a parameter left to its default; bit 3 is notificationsCount.
            int mask = -1;
            String guid = null;
            String stripeCustomerId = null;
            Integer notificationsCount = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    notificationsCount = (Integer) this.integerAdapter.fromJson(reader);
                                    // Clearing bit 3 (value 8) turns -1 into -9. This happens even
                                    // when the value read is JSON null, because notificationsCount
                                    // has no null check.
                                    mask &= -9;
                                }
                            } else if ((paymentExpired = (Boolean) this.booleanAdapter.fromJson(reader)) == null) {
                                throw ResultCallback.unexpectedNull("paymentExpired", "paymentExpired", reader);
                            }
                        } else if ((stripeCustomerId = (String) this.stringAdapter.fromJson(reader)) == null) {
                            throw ResultCallback.unexpectedNull("stripeCustomerId", "stripeCustomerId", reader);
                        }
                    } else if ((guid = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw ResultCallback.unexpectedNull("guid", "guid", reader);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -9 means notificationsCount was present, so every argument is known and the plain
            // constructor is used; the only other value, -1, sends construction down the
            // reflective path.
            if (mask == -9) {
                if (guid == null) {
                    throw ResultCallback.missingProperty("guid", "guid", reader);
                } else if (stripeCustomerId == null) {
                    throw ResultCallback.missingProperty("stripeCustomerId", "stripeCustomerId", reader);
                } else if (paymentExpired != null) {
                    return new UserInfo(guid, stripeCustomerId, paymentExpired.booleanValue(), notificationsCount);
                } else {
                    throw ResultCallback.missingProperty("paymentExpired", "paymentExpired", reader);
                }
            } else {
                Constructor<UserInfo> constructor = this.constructorRef;
                if (constructor == null) {
                    defaultsMask = mask;
                    // The extra int parameter receives the mask, and the last parameter is typed
                    // by ResultCallback.DEFAULT_CONSTRUCTOR_MARKER. This lookup runs before the
                    // required-field checks below, so it happens even for input that then fails as
                    // missing.
                    Constructor<UserInfo> declaredConstructor = UserInfo.class.getDeclaredConstructor(new Class[]{String.class, String.class, Boolean.TYPE, Integer.class, Integer.TYPE, ResultCallback.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    constructor = declaredConstructor;
                } else {
                    defaultsMask = mask;
                }
                Object[] arguments = new Object[6];
                if (guid == null) {
                    throw ResultCallback.missingProperty("guid", "guid", reader);
                }
                arguments[0] = guid;
                if (stripeCustomerId == null) {
                    throw ResultCallback.missingProperty("stripeCustomerId", "stripeCustomerId", reader);
                }
                arguments[1] = stripeCustomerId;
                if (paymentExpired != null) {
                    arguments[2] = Boolean.valueOf(paymentExpired.booleanValue());
                    // notificationsCount is null on this path, and since bit 3 of the mask is
                    // still set, this slot is marked as left to its default.
                    arguments[3] = notificationsCount;
                    arguments[4] = Integer.valueOf(defaultsMask);
                    // The marker slot is passed as null.
                    arguments[5] = null;
                    UserInfo newInstance = constructor.newInstance(arguments);
                    return newInstance;
                }
                throw ResultCallback.missingProperty("paymentExpired", "paymentExpired", reader);
            }
        } catch (Throwable thrown) {
            // Catches the missingProperty and unexpectedNull exceptions thrown above as well as
            // IOException and reflection errors, and rethrows each one as is, which lets this
            // override declare no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UserInfo userInfo = (UserInfo) value;
        if (userInfo != null) {
            writer.beginObject();
            writer.name("guid");
            this.stringAdapter.toJson(writer, userInfo.guid);
            writer.name("stripeCustomerId");
            this.stringAdapter.toJson(writer, userInfo.stripeCustomerId);
            writer.name("paymentExpired");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(userInfo.paymentExpired));
            writer.name("notificationsCount");
            // notificationsCount goes to the integer adapter even when null. paymentExpired is
            // boxed because its adapter was requested for the primitive boolean type.
            this.integerAdapter.toJson(writer, userInfo.notificationsCount);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(UserInfo)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

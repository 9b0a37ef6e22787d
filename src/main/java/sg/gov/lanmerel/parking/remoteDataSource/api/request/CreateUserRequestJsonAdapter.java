/*
 * Converts CreateUserRequest to and from a JSON object through Moshi. The constructor resolves the
 * key table plus adapters for plain strings, the nullable uinFin, a List of String and a boolean.
 * fromJson reads the keys in any order into locals and validates them after endObject. Every field
 * except uinFin must be present and non-null. toJson writes all seven keys in declaration order.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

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

public final class CreateUserRequestJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 6 in this table match the case labels in fromJson.
     */
    public final Options options;
    /**
     * Shared by stripeCustomerId, stripePaymentId, mobileNumber and fullName.
     */
    public final JsonAdapter stripeCustomerIdAdapter;
    /**
     * A separate String adapter used for uinFin, the one string key with no null check.
     */
    public final JsonAdapter uinFinAdapter;
    public final JsonAdapter vehiclesAdapter;
    public final JsonAdapter basicUserAdapter;

    public CreateUserRequestJsonAdapter(Moshi moshi) {
        Options names = Options.of("stripeCustomerId", "stripePaymentId", "uinFin", "vehicles", "basicUser", "mobileNumber", "fullName");
        this.options = names;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        JsonAdapter stringAdapter = moshi.adapter(String.class, noAnnotations, "stripeCustomerId");
        this.stripeCustomerIdAdapter = stringAdapter;
        JsonAdapter nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "uinFin");
        this.uinFinAdapter = nullableStringAdapter;
        // Types.newParameterizedType describes List<String>, so the returned adapter reads and
        // writes a JSON array of strings.
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), noAnnotations, "vehicles");
        this.vehiclesAdapter = listAdapter;
        // Boolean.TYPE asks for the adapter registered for primitive boolean.
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "basicUser");
        this.basicUserAdapter = booleanAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String stripeCustomerId = null;
        String stripePaymentId = null;
        String uinFin = null;
        List list = null;
        // Held as a Boolean so that null can mean the key has not been seen, which is distinct
        // from false.
        Boolean bool = null;
        String mobileNumber = null;
        String fullName = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are skipped along with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    stripeCustomerId = (String) stripeCustomerIdAdapter.fromJson(reader);
                    if (stripeCustomerId == null) {
                        throw Util.unexpectedNull("stripeCustomerId", "stripeCustomerId", reader);
                    }
                    break;
                case 1:
                    stripePaymentId = (String) stripeCustomerIdAdapter.fromJson(reader);
                    if (stripePaymentId == null) {
                        throw Util.unexpectedNull("stripePaymentId", "stripePaymentId", reader);
                    }
                    break;
                case 2:
                    // uinFin may be null or absent; either way it reaches the constructor as null.
                    uinFin = (String) uinFinAdapter.fromJson(reader);
                    break;
                case 3:
                    list = (List) vehiclesAdapter.fromJson(reader);
                    // An explicit JSON null for vehicles is rejected. An empty array still passes
                    // as an empty list.
                    if (list == null) {
                        throw Util.unexpectedNull("vehicles", "vehicles", reader);
                    }
                    break;
                case 4:
                    bool = (Boolean) basicUserAdapter.fromJson(reader);
                    if (bool == null) {
                        throw Util.unexpectedNull("basicUser", "basicUser", reader);
                    }
                    break;
                case 5:
                    mobileNumber = (String) stripeCustomerIdAdapter.fromJson(reader);
                    if (mobileNumber == null) {
                        throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader);
                    }
                    break;
                case 6:
                    fullName = (String) stripeCustomerIdAdapter.fromJson(reader);
                    if (fullName == null) {
                        throw Util.unexpectedNull("fullName", "fullName", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        if (stripeCustomerId == null) {
            throw Util.missingProperty("stripeCustomerId", "stripeCustomerId", reader);
        }
        if (stripePaymentId == null) {
            throw Util.missingProperty("stripePaymentId", "stripePaymentId", reader);
        }
        // These checks run only after the object is closed and are raised in declaration order,
        // skipping uinFin.
        if (list == null) {
            throw Util.missingProperty("vehicles", "vehicles", reader);
        }
        if (bool == null) {
            throw Util.missingProperty("basicUser", "basicUser", reader);
        }
        // Unboxing happens only after the null check, so an absent basicUser produces the
        // missing-property error rather than a NullPointerException.
        boolean booleanValue = bool.booleanValue();
        if (mobileNumber == null) {
            throw Util.missingProperty("mobileNumber", "mobileNumber", reader);
        }
        if (fullName == null) {
            throw Util.missingProperty("fullName", "fullName", reader);
        }

        return new CreateUserRequest(stripeCustomerId, stripePaymentId, uinFin, list, booleanValue, mobileNumber, fullName);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // A null request is refused. Wrap the adapter with nullSafe() to write null.
        if (obj == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        CreateUserRequest createUserRequest = (CreateUserRequest) obj;
        writer.beginObject();
        writer.name("stripeCustomerId");
        stripeCustomerIdAdapter.toJson(writer, createUserRequest.stripeCustomerId);
        writer.name("stripePaymentId");
        stripeCustomerIdAdapter.toJson(writer, createUserRequest.stripePaymentId);
        writer.name("uinFin");
        uinFinAdapter.toJson(writer, createUserRequest.uinFin);
        writer.name("vehicles");
        vehiclesAdapter.toJson(writer, createUserRequest.vehicles);
        writer.name("basicUser");
        // The primitive flag is boxed so it can pass through the adapter's Object-typed toJson.
        basicUserAdapter.toJson(writer, Boolean.valueOf(createUserRequest.basicUser));
        writer.name("mobileNumber");
        stripeCustomerIdAdapter.toJson(writer, createUserRequest.mobileNumber);
        writer.name("fullName");
        stripeCustomerIdAdapter.toJson(writer, createUserRequest.fullName);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CreateUserRequest)";
    }
}

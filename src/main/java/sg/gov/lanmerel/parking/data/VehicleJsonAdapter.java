/*
 * Decodes a Vehicle by walking the JSON object once, matching each key to its slot in the six-name
 * options table. Each decoded value is kept in a local until endObject, and only then are the four
 * required fields checked and the Vehicle constructor called. Encoding writes all six keys in the
 * table's order. Values read through stringAdapter are rejected when null, while values read
 * through nullableStringAdapter are stored as read. A single boolean adapter serves both flags.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import model.VehicleStatus;

import util.ResultCallback;

/**
 * Maps Vehicle to JSON. plateNumber, oblaVoVerified, activeSessions and registrationStatus are
 * required and must not be null. errorCode and errorMsg may be null or absent.
 */
public final class VehicleJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter registrationStatusAdapter;
    /**
     * Requested for the same String type as stringAdapter; the difference lies in how fromJson
     * below treats what each one returns.
     */
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;

    public VehicleJsonAdapter(Moshi registry) {
        JsonReader.Options names = JsonReader.Options.of("plateNumber", "oblaVoVerified", "activeSessions", "registrationStatus", "errorCode", "errorMsg");
        this.options = names;
        JsonAdapter stringAdapter = registry.adapter(String.class, EmptySet.INSTANCE, "plateNumber");
        this.stringAdapter = stringAdapter;
        JsonAdapter booleanAdapter = registry.adapter(Boolean.TYPE, EmptySet.INSTANCE, "oblaVoVerified");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter registrationStatusAdapter = registry.adapter(VehicleStatus.class, EmptySet.INSTANCE, "registrationStatus");
        this.registrationStatusAdapter = registrationStatusAdapter;
        JsonAdapter nullableStringAdapter = registry.adapter(String.class, EmptySet.INSTANCE, "errorCode");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String errorMsg = null;
        // The flags are held boxed so that null can stand for a key not yet seen, which the checks
        // after endObject rely on.
        Boolean oblaVoVerified = null;
        Boolean activeSessions = null;
        String plateNumber = null;
        VehicleStatus registrationStatus = null;
        String errorCode = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // For an unknown key, both the name and the value are skipped so the next hasNext
                // sees the following key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    plateNumber = (String) this.stringAdapter.fromJson(reader);
                    if (plateNumber != null) {
                        break;
                    } else {
                        throw ResultCallback.unexpectedNull("plateNumber", "plateNumber", reader);
                    }
                case 1:
                    oblaVoVerified = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (oblaVoVerified != null) {
                        break;
                    } else {
                        throw ResultCallback.unexpectedNull("oblaVoVerified", "oblaVoVerified", reader);
                    }
                case 2:
                    // activeSessions reuses the same boolean adapter as oblaVoVerified.
                    activeSessions = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (activeSessions != null) {
                        break;
                    } else {
                        throw ResultCallback.unexpectedNull("activeSessions", "activeSessions", reader);
                    }
                case 3:
                    registrationStatus = (VehicleStatus) this.registrationStatusAdapter.fromJson(reader);
                    if (registrationStatus != null) {
                        break;
                    } else {
                        throw ResultCallback.unexpectedNull("registrationStatus", "registrationStatus", reader);
                    }
                case 4:
                    // JSON null and a missing key both leave errorCode null, so the built Vehicle
                    // cannot tell them apart.
                    errorCode = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    errorMsg = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Checks run in table order, so when several required keys are missing only the first of
        // plateNumber, oblaVoVerified, activeSessions and registrationStatus is reported.
        if (plateNumber == null) {
            throw ResultCallback.missingProperty("plateNumber", "plateNumber", reader);
        } else if (oblaVoVerified == null) {
            throw ResultCallback.missingProperty("oblaVoVerified", "oblaVoVerified", reader);
        } else if (activeSessions == null) {
            throw ResultCallback.missingProperty("activeSessions", "activeSessions", reader);
        } else if (registrationStatus != null) {
            return new Vehicle(plateNumber, oblaVoVerified.booleanValue(), activeSessions.booleanValue(), registrationStatus, errorCode, errorMsg);
        } else {
            throw ResultCallback.missingProperty("registrationStatus", "registrationStatus", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Vehicle vehicle = (Vehicle) value;
        // Null input is rejected rather than written as JSON null, and the message points callers
        // to nullSafe().
        if (vehicle != null) {
            writer.beginObject();
            writer.name("plateNumber");
            this.stringAdapter.toJson(writer, vehicle.plateNumber);
            writer.name("oblaVoVerified");
            // The booleans are boxed because the shared adapter was requested for the primitive
            // boolean type.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(vehicle.oblaVoVerified));
            writer.name("activeSessions");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(vehicle.activeSessions));
            writer.name("registrationStatus");
            this.registrationStatusAdapter.toJson(writer, vehicle.registrationStatus);
            writer.name("errorCode");
            // errorCode and errorMsg are handed to the nullable adapter as they are, null
            // included.
            this.nullableStringAdapter.toJson(writer, vehicle.errorCode);
            writer.name("errorMsg");
            this.nullableStringAdapter.toJson(writer, vehicle.errorMsg);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Vehicle)";
    }
}

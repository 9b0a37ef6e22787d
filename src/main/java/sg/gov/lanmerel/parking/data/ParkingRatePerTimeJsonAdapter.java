/*
 * Converts ParkingRatePerTime objects to and from JSON objects with six string-valued keys, using
 * Moshi. The JSON keys startTime and endTime map to the fields startTimeInMs and endTimeInMs, and
 * the other keys match their field names. fromJson reads each key through one of two String
 * adapters, requires non-null chargeId, startTime, endTime, rate and unitsInMin, and treats
 * maxCharge as optional. When maxCharge was read, the public constructor is called. Otherwise a
 * reflected constructor, cached in a volatile field, receives the values plus an argument mask.
 * toJson writes all six keys back under their JSON names.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * ParkingRatePerTimeJsonAdapter.
 */
public final class ParkingRatePerTimeJsonAdapter extends JsonAdapter {
    /**
     * options.
     */
    public final JsonReader.Options options;

    /**
     * String Adapter.
     */
    public final JsonAdapter<String> requiredStringAdapter;

    /**
     * String Adapter.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    /**
     * Constructor cache.
     */
    public volatile Constructor<ParkingRatePerTime> constructorCache;

    /**
     * ParkingRatePerTimeJsonAdapter.
     * @param moshi Moshi
     */
    public ParkingRatePerTimeJsonAdapter(Moshi moshi) {
        // Indexes 0 to 5 follow this order and drive the switch in fromJson, with maxCharge at
        // index 5.
        this.options = JsonReader.Options.of("chargeId", "startTime", "endTime", "rate", "unitsInMin", "maxCharge");
        Set arg = EmptySet.INSTANCE;
        // Both adapters are requested for String with no qualifiers. Which fields are required is
        // decided by the null checks in fromJson, not by which adapter is used.
        this.requiredStringAdapter = moshi.adapter(String.class, arg, "chargeId");
        this.nullableStringAdapter = moshi.adapter(String.class, arg, "maxCharge");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // Checked exceptions from reflection are caught and thrown on unchanged by rethrow at the
        // end.
        try {
            reader.beginObject();
            String chargeId = (String) null;
            String startTimeInMs = (String) null;
            String endTimeInMs = (String) null;
            String rate = (String) null;
            String unitsInMin = (String) null;
            String maxCharge = (String) null;
            // Every bit starts set. Only bit 5 (value 32), for maxCharge, is ever cleared.
            int mask = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // A name outside the options is skipped together with its whole value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // chargeId is required: a JSON null stops parsing here, while an absent
                        // key is detected after the loop.
                        chargeId = requiredStringAdapter.fromJson(reader);
                        if (chargeId == null) {
                            throw Util.unexpectedNull("chargeId",
                                "chargeId",
                                reader);
                        }
                        break;
                    case 1:
                        startTimeInMs = requiredStringAdapter.fromJson(reader);
                        if (startTimeInMs == null) {
                            // Error messages carry both the field name startTimeInMs and the JSON
                            // key startTime, so a failure can be traced in either form.
                            throw Util.unexpectedNull("startTimeInMs",
                                "startTime",
                                reader);
                        }
                        break;
                    case 2:
                        endTimeInMs = requiredStringAdapter.fromJson(reader);
                        if (endTimeInMs == null) {
                            throw Util.unexpectedNull("endTimeInMs",
                                "endTime",
                                reader);
                        }
                        break;
                    case 3:
                        // rate and unitsInMin are kept as the strings read; no numeric parsing is
                        // done here.
                        rate = requiredStringAdapter.fromJson(reader);
                        if (rate == null) {
                            throw Util.unexpectedNull("rate",
                                "rate",
                                reader);
                        }
                        break;
                    case 4:
                        unitsInMin = requiredStringAdapter.fromJson(reader);
                        if (unitsInMin == null) {
                            throw Util.unexpectedNull("unitsInMin",
                                "unitsInMin",
                                reader);
                        }
                        break;
                    case 5:
                        // maxCharge may be null. Reading the key, even with a null value, still
                        // marks it as supplied.
                        maxCharge = nullableStringAdapter.fromJson(reader);
                        // -33 is every bit except the one worth 32, so this clears bit 5: -1 & -33
                        // = -33.
                        mask &= -33;
                        break;
                    // selectName returns only -1 or an index from 0 to 5 for these six options, so
                    // this branch is never taken.
                    default:
                        break;
                }
            }

            reader.endObject();
            ParkingRatePerTime result;
            // -33 means maxCharge was read, so every argument is known and no reflection is
            // needed.
            if (mask == -33) {
                // The checks run in parameter order, so when several keys are missing only the
                // first one is reported. For example, an object holding just rate fails on
                // chargeId.
                if (chargeId == null) {
                    throw Util.missingProperty("chargeId",
                        "chargeId",
                        reader);
                }

                if (startTimeInMs == null) {
                    throw Util.missingProperty("startTimeInMs",
                        "startTime",
                        reader);
                }

                if (endTimeInMs == null) {
                    throw Util.missingProperty("endTimeInMs",
                        "endTime",
                        reader);
                }

                if (rate == null) {
                    throw Util.missingProperty("rate",
                        "rate",
                        reader);
                }

                if (unitsInMin == null) {
                    throw Util.missingProperty("unitsInMin",
                        "unitsInMin",
                        reader);
                }

                result = new ParkingRatePerTime(chargeId, startTimeInMs, endTimeInMs, rate, unitsInMin, maxCharge);
            } else {
                // The volatile cache is read once. Racing threads may each look up an equivalent
                // constructor, and the last write wins.
                Constructor localConstructor = this.constructorCache;
                if (localConstructor == null) {
                    // The parameters are six Strings, the int mask and the marker class. The
                    // lookup throws if ParkingRatePerTime declares no such constructor.
                    constructorCache = localConstructor = ParkingRatePerTime.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                }

                // Eight slots: six field values, then the mask at index 6 and the marker at index
                // 7.
                Object[] args = new Object[8];
                if (chargeId == null) {
                    throw Util.missingProperty("chargeId",
                        "chargeId",
                        reader);
                }

                args[0] = chargeId;
                if (startTimeInMs == null) {
                    throw Util.missingProperty("startTimeInMs",
                        "startTime",
                        reader);
                }

                args[1] = startTimeInMs;
                if (endTimeInMs == null) {
                    throw Util.missingProperty("endTimeInMs",
                        "endTime",
                        reader);
                }

                args[2] = endTimeInMs;
                if (rate == null) {
                    throw Util.missingProperty("rate",
                        "rate",
                        reader);
                }

                args[3] = rate;
                if (unitsInMin == null) {
                    throw Util.missingProperty("unitsInMin",
                        "unitsInMin",
                        reader);
                }

                args[4] = unitsInMin;
                // maxCharge is null on this path, and the mask stays -1 with bit 5 set because the
                // key was never read.
                args[5] = maxCharge;
                args[6] = mask;
                // The marker slot is passed as null; its type only selects the constructor
                // overload.
                args[7] = null;
                result = (ParkingRatePerTime) localConstructor.newInstance(args);
            }

            return result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ParkingRatePerTime value = (ParkingRatePerTime) object;
        // A null value is refused rather than written as JSON null. Wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("chargeId");
            requiredStringAdapter.toJson(writer, value.chargeId);
            writer.name("startTime");
            // The field startTimeInMs is written under the JSON key startTime, mirroring the name
            // mapping in fromJson.
            requiredStringAdapter.toJson(writer, value.startTimeInMs);
            writer.name("endTime");
            requiredStringAdapter.toJson(writer, value.endTimeInMs);
            writer.name("rate");
            requiredStringAdapter.toJson(writer, value.rate);
            writer.name("unitsInMin");
            requiredStringAdapter.toJson(writer, value.unitsInMin);
            writer.name("maxCharge");
            // maxCharge goes through the nullable adapter, so a null field is passed to it as
            // null.
            nullableStringAdapter.toJson(writer, value.maxCharge);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ParkingRatePerTime)";
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T hides the checked type; the method always throws and never returns.
        throw (T) thrown;
    }
}

/*
 * Converts ParkingRate objects to and from JSON objects with the keys day, parkingRates and
 * maxDayCharge, using Moshi. The constructor gets one delegate adapter per field from the given
 * Moshi instance, and fromJson and toJson send each key through its delegate. Reading collects the
 * three values into locals and rejects a null or absent day or parkingRates. It then builds the
 * result with the public constructor when maxDayCharge was read. Otherwise it uses a reflected
 * constructor that also takes a mask of arguments that were not supplied, cached in a volatile
 * field shared by all calls.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Types;

/**
 * ParkingRateJsonAdapter.
 */
public final class ParkingRateJsonAdapter extends JsonAdapter {
    /**
     * options.
     */
    public final JsonReader.Options options;

    /**
     * intAdapter.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * listAdapter.
     */
    public final JsonAdapter<List<ParkingRatePerTime>> listAdapter;

    /**
     * stringAdapter.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * constructorCache.
     */
    public volatile Constructor<ParkingRate> constructorCache;

    /**
     * ParkingRateJsonAdapter.
     * @param moshi moshi.
     */
    public ParkingRateJsonAdapter(Moshi moshi) {
        // Option indexes follow this order: 0 is day, 1 is parkingRates and 2 is maxDayCharge. The
        // switch in fromJson depends on it, so reordering these names means renumbering the cases.
        this.options = JsonReader.Options.of("day", "parkingRates", "maxDayCharge");
        Set arg = EmptySet.INSTANCE;
        // Integer.TYPE requests the adapter for primitive int; the trailing name is the property
        // name Moshi uses when it reports errors.
        this.intAdapter = moshi.adapter(Integer.TYPE, arg, "day");
        // Types.newParameterizedType builds the runtime type List<ParkingRatePerTime>, so Moshi
        // resolves an adapter that decodes each list element as ParkingRatePerTime.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, ParkingRatePerTime.class), arg, "parkingRates");
        this.stringAdapter = moshi.adapter(String.class, arg, "maxDayCharge");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // Any Throwable, including checked reflection exceptions from the constructor lookup and
        // newInstance, goes to rethrow, which throws it unchanged rather than wrapped.
        try {
            reader.beginObject();
            Integer day = (Integer) null;
            // Every bit starts set, and a set bit marks a constructor argument as not supplied.
            // Only bit 2 (value 4), for maxDayCharge, is ever cleared.
            int mask = -1;
            List parkingRates = (List) null;
            String maxDayCharge = (String) null;

            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    case 0:
                        // An explicit JSON null for day stops parsing here with unexpectedNull. A
                        // key that is absent altogether is reported after the loop with
                        // missingProperty.
                        day = (Integer) this.intAdapter.fromJson(reader);
                        if (day == null) {
                            throw Util.unexpectedNull("day",
                                "day",
                                reader);
                        }
                        break;
                    case 1:
                        parkingRates = (List) this.listAdapter.fromJson(reader);
                        if (parkingRates == null) {
                            throw Util.unexpectedNull("parkingRates",
                                "parkingRates",
                                reader);
                        }
                        break;
                    case 2:
                        // maxDayCharge may be null, so nothing is checked. Reading the key at all,
                        // even with a null value, still clears its bit.
                        maxDayCharge = (String) this.stringAdapter.fromJson(reader);
                        // -5 is every bit except the one worth 4, so this clears bit 2: -1 & -5 =
                        // -5.
                        mask &= -5;
                        break;
                    case -1:
                        // Index -1 means the name matched none of the options, so the name and its
                        // whole value, nested or not, are skipped.
                        reader.skipName();
                        reader.skipValue();
                }
            }

            reader.endObject();
            ParkingRate result;
            // The mask is -5 only when maxDayCharge was read, so every argument is known and the
            // public three-argument constructor is called directly.
            if (mask == -5) {
                if (day == null) {
                    throw Util.missingProperty("day",
                        "day",
                        reader);
                }

                int dayValue = day.intValue();
                if (parkingRates == null) {
                    throw Util.missingProperty("parkingRates",
                        "parkingRates",
                        reader);
                }

                result = new ParkingRate(dayValue, (List)parkingRates, maxDayCharge);
            } else {
                // The volatile field is read once into a local. If two threads both find it null,
                // each looks up an equivalent constructor and the last write wins.
                Constructor localConstructor = this.constructorCache;
                if (localConstructor == null) {
                    // Looks up the constructor taking int, List, String, an int mask and the
                    // marker class. The lookup throws if ParkingRate declares no such constructor.
                    constructorCache = localConstructor = ParkingRate.class.getDeclaredConstructor(Integer.TYPE,
                        List.class,
                        String.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                }

                Object[] args = new Object[5];
                if (day == null) {
                    throw Util.missingProperty("day",
                        "day",
                        reader);
                }

                args[0] = day;
                if (parkingRates == null) {
                    throw Util.missingProperty("parkingRates",
                        "parkingRates",
                        reader);
                }

                args[1] = parkingRates;
                args[2] = maxDayCharge;
                // On this path the mask is still -1, with bit 2 set, because maxDayCharge was
                // never read and args[2] is null.
                args[3] = mask;
                // The marker slot is passed as null; its type only selects this constructor
                // overload.
                args[4] = null;
                result = (ParkingRate) localConstructor.newInstance(args);
            }

            return result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ParkingRate value = (ParkingRate) object;
        // A null value is refused rather than written as JSON null. Callers that need nulls must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All three names are written in the same order as the options, with maxDayCharge
            // included even when the field is null.
            writer.beginObject();
            writer.name("day");
            // value.day is boxed to Integer for the int adapter.
            intAdapter.toJson(writer, value.day);
            writer.name("parkingRates");
            listAdapter.toJson(writer, value.parkingRates);
            writer.name("maxDayCharge");
            stringAdapter.toJson(writer, value.maxDayCharge);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ParkingRate)";
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions escape without a throws clause. The
        // return type only lets callers write throw rethrow(e); no value is ever returned.
        throw (T) thrown;
    }
}

/*
 * Converts JSON objects to ParkingStatus and back. A shared String adapter handles vehicleNumber,
 * started and graceTime, which must be present and non-null. location, pricing (a List of
 * ParkingRate) and isSeason are optional and may be null. On read, the object is walked key by key
 * and presence is checked once it is closed; on write, all six keys are emitted in a fixed order.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Types;

public final class ParkingStatusJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter pricingAdapter;
    public final JsonAdapter seasonParkingAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter locationAdapter;

    public ParkingStatusJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("vehicleNumber", "started", "location", "graceTime", "pricing", "isSeason");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "vehicleNumber");
        this.locationAdapter = moshi.adapter(Location.class, noAnnotations, "location");
        // Types.newParameterizedType builds List<ParkingRate>, so Moshi resolves the adapter with
        // the element type known rather than for a raw List; fromJson casts the result back to
        // List.
        this.pricingAdapter = moshi.adapter(Types.newParameterizedType(List.class, ParkingRate.class), noAnnotations, "pricing");
        this.seasonParkingAdapter = moshi.adapter(Boolean.class, noAnnotations, "seasonParking");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String vehicleNumber = null;
        String started = null;
        Location location = null;
        String graceTime = null;
        List list = null;
        Boolean seasonParking = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // The nested branches map indices as follows: -1 skips, 0 (the outer else) is
            // vehicleNumber, 1 is started, 2 is location, 3 (the inner else) is graceTime, 4 is
            // pricing and 5 is isSeason. For example, the key graceTime gives index 3, which fails
            // index != 3 and lands in the inner else.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    started = (String) this.stringAdapter.fromJson(reader);
                    if (started == null) {
                        throw Util.unexpectedNull("started", "started", reader);
                    }
                } else if (index == 2) {
                    location = (Location) this.locationAdapter.fromJson(reader);
                } else if (index != 3) {
                    if (index == 4) {
                        // pricing is kept as returned, with no null check, so an explicit JSON
                        // null and a missing key both give a null list.
                        list = (List) this.pricingAdapter.fromJson(reader);
                    } else if (index == 5) {
                        seasonParking = (Boolean) this.seasonParkingAdapter.fromJson(reader);
                    }
                } else {
                    graceTime = (String) this.stringAdapter.fromJson(reader);
                    if (graceTime == null) {
                        throw Util.unexpectedNull("graceTime", "graceTime", reader);
                    }
                }
            } else {
                vehicleNumber = (String) this.stringAdapter.fromJson(reader);
                if (vehicleNumber == null) {
                    throw Util.unexpectedNull("vehicleNumber", "vehicleNumber", reader);
                }
            }
        }
        reader.endObject();
        // Presence is checked after endObject in the order vehicleNumber, started, graceTime, and
        // the first missing one is reported even if others are also missing.
        if (vehicleNumber == null) {
            throw Util.missingProperty("vehicleNumber", "vehicleNumber", reader);
        }
        if (started == null) {
            throw Util.missingProperty("started", "started", reader);
        }
        // The constructor runs only when all three required strings are set; otherwise the
        // missing-property error for graceTime is thrown instead.
        if (graceTime != null) {
            return new ParkingStatus(vehicleNumber, started, location, graceTime, list, seasonParking);
        }
        throw Util.missingProperty("graceTime", "graceTime", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        ParkingStatus status = (ParkingStatus) value_;
        if (status == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writing follows the options order and sends seasonParking under isSeason, so toJson
        // output reads back through fromJson with the same indices.
        writer.beginObject();
        writer.name("vehicleNumber");
        this.stringAdapter.toJson(writer, status.vehicleNumber);
        writer.name("started");
        this.stringAdapter.toJson(writer, status.started);
        writer.name("location");
        this.locationAdapter.toJson(writer, status.location);
        writer.name("graceTime");
        this.stringAdapter.toJson(writer, status.graceTime);
        writer.name("pricing");
        this.pricingAdapter.toJson(writer, status.pricing);
        writer.name("isSeason");
        this.seasonParkingAdapter.toJson(writer, status.seasonParking);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ParkingStatus)";
    }
}

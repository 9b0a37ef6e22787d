/*
 * Converts a ParkingSession to and from a JSON object with ten keys. One String adapter serves
 * guid, started, ended, vehicle and sessionId; duration, location, bill and dispute go to the
 * adapters Moshi supplies for those types. On read, each field is collected into a local, an
 * explicit JSON null for a required key throws at once, and presence is checked after the object
 * closes. On write, every key is emitted in option order, and nullable fields are passed as they
 * are to their adapters.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class ParkingSessionJsonAdapter extends JsonAdapter {
    public final JsonAdapter billAdapter;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter disputeAdapter;
    public final JsonAdapter durationAdapter;
    public final JsonAdapter locationAdapter;
    /**
     * The index order here drives the switch in fromJson: 0 guid through 9 dispute. The JSON key
     * isSeason, at index 7, feeds the seasonParking field.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public ParkingSessionJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("guid", "totalDuration", "started", "ended", "location", "vehicle", "sessionId", "isSeason", "bill", "dispute");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "guid");
        this.durationAdapter = moshi.adapter(Duration.class, noAnnotations, "totalDuration");
        this.locationAdapter = moshi.adapter(Location.class, noAnnotations, "location");
        // The third argument labels the property for this lookup; here it is seasonParking, while
        // the JSON key stays isSeason.
        this.booleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "seasonParking");
        this.billAdapter = moshi.adapter(ParkingSessionBill.class, noAnnotations, "bill");
        this.disputeAdapter = moshi.adapter(ParkingSessionDispute.class, noAnnotations, "dispute");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String guid = null;
        Duration duration = null;
        String started = null;
        String ended = null;
        Location location = null;
        String vehicle = null;
        String sessionId = null;
        Boolean seasonParking = null;
        ParkingSessionBill parkingSessionBill = null;
        ParkingSessionDispute parkingSessionDispute = null;
        while (reader.hasNext()) {
            // Each case stores into one local. A repeated key overwrites the earlier value,
            // because nothing records whether a key was already seen.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    guid = (String) this.stringAdapter.fromJson(reader);
                    if (guid == null) {
                        throw Util.unexpectedNull("guid", "guid", reader);
                    }
                    break;
                case 1:
                    // totalDuration is parsed by the adapter Moshi provides for Duration, so its
                    // JSON shape is decided there, not in this class.
                    duration = (Duration) this.durationAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.unexpectedNull("totalDuration", "totalDuration", reader);
                    }
                    break;
                case 2:
                    started = (String) this.stringAdapter.fromJson(reader);
                    if (started == null) {
                        throw Util.unexpectedNull("started", "started", reader);
                    }
                    break;
                case 3:
                    ended = (String) this.stringAdapter.fromJson(reader);
                    if (ended == null) {
                        throw Util.unexpectedNull("ended", "ended", reader);
                    }
                    break;
                // location, isSeason and dispute accept JSON null and may also be absent, so they
                // can reach the constructor as null. Every other key is required.
                case 4:
                    location = (Location) this.locationAdapter.fromJson(reader);
                    break;
                case 5:
                    vehicle = (String) this.stringAdapter.fromJson(reader);
                    if (vehicle == null) {
                        throw Util.unexpectedNull("vehicle", "vehicle", reader);
                    }
                    break;
                case 6:
                    sessionId = (String) this.stringAdapter.fromJson(reader);
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader);
                    }
                    break;
                case 7:
                    seasonParking = (Boolean) this.booleanAdapter.fromJson(reader);
                    break;
                case 8:
                    parkingSessionBill = (ParkingSessionBill) this.billAdapter.fromJson(reader);
                    if (parkingSessionBill == null) {
                        throw Util.unexpectedNull("bill", "bill", reader);
                    }
                    break;
                case 9:
                    parkingSessionDispute = (ParkingSessionDispute) this.disputeAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Required fields are checked after endObject in the order guid, totalDuration, started,
        // ended, vehicle, sessionId, bill, and the first missing one is reported. For example, an
        // object with only guid and bill fails on totalDuration.
        if (guid == null) {
            throw Util.missingProperty("guid", "guid", reader);
        }
        if (duration == null) {
            throw Util.missingProperty("totalDuration", "totalDuration", reader);
        }
        if (started == null) {
            throw Util.missingProperty("started", "started", reader);
        }
        if (ended == null) {
            throw Util.missingProperty("ended", "ended", reader);
        }
        if (vehicle == null) {
            throw Util.missingProperty("vehicle", "vehicle", reader);
        }
        if (sessionId == null) {
            throw Util.missingProperty("sessionId", "sessionId", reader);
        }
        // Reaching this point means every other required field was set; bill is the last check, so
        // its absence is reported only after all the others have passed.
        if (parkingSessionBill != null) {
            return new ParkingSession(guid, duration, started, ended, location, vehicle, sessionId, seasonParking, parkingSessionBill, parkingSessionDispute);
        }
        throw Util.missingProperty("bill", "bill", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        ParkingSession session = (ParkingSession) value_;
        if (session == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writing does no per-field null check. A null location, seasonParking or dispute is
        // handed to its adapter as is, and all ten names are written.
        writer.beginObject();
        writer.name("guid");
        this.stringAdapter.toJson(writer, session.guid);
        writer.name("totalDuration");
        this.durationAdapter.toJson(writer, session.totalDuration);
        writer.name("started");
        this.stringAdapter.toJson(writer, session.started);
        writer.name("ended");
        this.stringAdapter.toJson(writer, session.ended);
        writer.name("location");
        this.locationAdapter.toJson(writer, session.location);
        writer.name("vehicle");
        this.stringAdapter.toJson(writer, session.vehicle);
        writer.name("sessionId");
        this.stringAdapter.toJson(writer, session.sessionId);
        // seasonParking is written under the key isSeason, which is the key fromJson reads at
        // index 7.
        writer.name("isSeason");
        this.booleanAdapter.toJson(writer, session.seasonParking);
        writer.name("bill");
        this.billAdapter.toJson(writer, session.bill);
        writer.name("dispute");
        this.disputeAdapter.toJson(writer, session.dispute);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ParkingSession)";
    }
}

/*
 * Reads and writes a ParkingSessionDispute as a JSON object with disputeId and status. Both keys
 * are required. A JSON null for either throws as soon as it is read, and a key absent from the
 * object throws once the object is closed. The status value is handled by whatever adapter the
 * Moshi instance supplies for DisputeStatus, and disputeId by its String adapter.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import model.DisputeStatus;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class ParkingSessionDisputeJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter disputeIdAdapter;
    public final JsonAdapter statusAdapter;

    public ParkingSessionDisputeJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("disputeId", "status");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.disputeIdAdapter = moshi.adapter(String.class, noAnnotations, "disputeId");
        this.statusAdapter = moshi.adapter(DisputeStatus.class, noAnnotations, "status");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String disputeId = null;
        DisputeStatus disputeStatus = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Index 1 parses status and fails on null; index 0, in the else branch, parses
                // disputeId and fails on null. With only two options, selectName returns no other
                // non-negative index.
                if (index != 0) {
                    if (index == 1 && (disputeStatus = (DisputeStatus) this.statusAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                } else if ((disputeId = (String) this.disputeIdAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("disputeId", "disputeId", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Presence is checked only after endObject, so the whole object is consumed before a
        // missing-property error is raised. disputeId is checked before status, so an object
        // lacking both reports disputeId.
        if (disputeId == null) {
            throw Util.missingProperty("disputeId", "disputeId", reader);
        }
        if (disputeStatus != null) {
            return new ParkingSessionDispute(disputeId, disputeStatus);
        }
        throw Util.missingProperty("status", "status", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        ParkingSessionDispute dispute = (ParkingSessionDispute) value_;
        if (dispute == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("disputeId");
        this.disputeIdAdapter.toJson(writer, dispute.disputeId);
        writer.name("status");
        this.statusAdapter.toJson(writer, dispute.status);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ParkingSessionDispute)";
    }
}

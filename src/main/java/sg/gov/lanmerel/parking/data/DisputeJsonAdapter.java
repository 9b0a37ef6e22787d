/*
 * Converts a dispute between its JSON object form and a Dispute value using Moshi. fromJson walks
 * the object's keys once, matches each against the options table by position and reads it with
 * that field's delegate adapter, then checks after the object closes that the four required fields
 * arrived. toJson writes all seven keys in a fixed order. The delegate adapters are resolved once
 * in the constructor from the Moshi instance and shared by both directions, so the adapter keeps
 * no per-call state.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import com.squareup.moshi.JsonReader.Options;

import model.DisputeCategory;
import model.DisputeStatus;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class DisputeJsonAdapter extends JsonAdapter {
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Dispute)";
    }

    /**
     * Delegate for the three optional text fields: description, remarks and closedAt. Their values
     * may be null, so reads through it are never null-checked.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter disputeTypeAdapter;
    public final JsonAdapter disputeStatusAdapter;
    /**
     * Key order here fixes the numbers selectName returns: position 0 is disputeId and position 6
     * is closedAt. Inserting or moving a key means renumbering the switch cases in fromJson.
     */
    public final Options options = Options.of("disputeId", "description", "disputeType", "createdAt", "disputeStatus", "remarks", "closedAt");
    /**
     * Despite its name, this delegate also reads and writes createdAt, and both fields it serves
     * must be non-null.
     */
    public final JsonAdapter disputeIdAdapter;

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // Every field starts null, so after the loop a null means the key never appeared.
        DisputeStatus disputeStatus = null;
        String disputeId = null;
        String description = null;
        DisputeCategory disputeType = null;
        String createdAt = null;
        String remarks = null;
        String closedAt = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // Unknown keys, for which selectName gives -1, are consumed as name plus value
                    // and ignored, so extra fields in the input don't stop parsing.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                case 0:
                    disputeId = (String) this.disputeIdAdapter.fromJson(jsonReader);
                    // An explicit JSON null for a required key fails here with unexpectedNull.
                    // That is a different error from the missingProperty raised after the loop
                    // when the key is absent altogether.
                    if (disputeId == null) {
                        throw Util.unexpectedNull("disputeId", "disputeId", jsonReader);
                    }
                    continue;
                case 1:
                    description = (String) this.stringAdapter.fromJson(jsonReader);
                    continue;
                case 2:
                    disputeType = (DisputeCategory) this.disputeTypeAdapter.fromJson(jsonReader);
                    if (disputeType == null) {
                        throw Util.unexpectedNull("disputeType", "disputeType", jsonReader);
                    }
                    continue;
                case 3:
                    createdAt = (String) this.disputeIdAdapter.fromJson(jsonReader);
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", jsonReader);
                    }
                    continue;
                case 4:
                    disputeStatus = (DisputeStatus) this.disputeStatusAdapter.fromJson(jsonReader);
                    if (disputeStatus == null) {
                        throw Util.unexpectedNull("disputeStatus", "disputeStatus", jsonReader);
                    }
                    continue;
                case 5:
                    remarks = (String) this.stringAdapter.fromJson(jsonReader);
                    continue;
                case 6:
                    closedAt = (String) this.stringAdapter.fromJson(jsonReader);
                    continue;
                default:
            }
        }
        // Required checks run only after endObject, in the order disputeId, disputeType,
        // createdAt, disputeStatus; for example {"disputeId":"D1"} fails at disputeType.
        jsonReader.endObject();
        if (disputeId == null) {
            throw Util.missingProperty("disputeId", "disputeId", jsonReader);
        }
        if (disputeType == null) {
            throw Util.missingProperty("disputeType", "disputeType", jsonReader);
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", jsonReader);
        }
        if (disputeStatus == null) {
            throw Util.missingProperty("disputeStatus", "disputeStatus", jsonReader);
        }
        return new Dispute(disputeId, description, disputeType, createdAt, disputeStatus, remarks, closedAt);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        Dispute dispute = (Dispute) obj;
        // Null is rejected rather than written as JSON null; callers that need nulls must wrap
        // this adapter with nullSafe.
        if (dispute == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("disputeId");
        String str = dispute.disputeId;
        // This delegate is kept in a local because it is used again below for createdAt.
        JsonAdapter jsonAdapter = this.disputeIdAdapter;
        jsonAdapter.toJson(jsonWriter, str);
        jsonWriter.name("description");
        this.stringAdapter.toJson(jsonWriter, dispute.description);
        jsonWriter.name("disputeType");
        this.disputeTypeAdapter.toJson(jsonWriter, dispute.disputeType);
        jsonWriter.name("createdAt");
        jsonAdapter.toJson(jsonWriter, dispute.createdAt);
        jsonWriter.name("disputeStatus");
        this.disputeStatusAdapter.toJson(jsonWriter, dispute.disputeStatus);
        jsonWriter.name("remarks");
        this.stringAdapter.toJson(jsonWriter, dispute.remarks);
        jsonWriter.name("closedAt");
        this.stringAdapter.toJson(jsonWriter, dispute.closedAt);
        jsonWriter.endObject();
    }

    public DisputeJsonAdapter(Moshi moshi) {
        // No qualifier annotations are passed, so Moshi supplies its plain String and enum
        // adapters; the last argument names the field.
        EmptySet annotations = EmptySet.INSTANCE;
        this.disputeIdAdapter = moshi.adapter(String.class, annotations, "disputeId");
        this.stringAdapter = moshi.adapter(String.class, annotations, "description");
        this.disputeTypeAdapter = moshi.adapter(DisputeCategory.class, annotations, "disputeType");
        this.disputeStatusAdapter = moshi.adapter(DisputeStatus.class, annotations, "disputeStatus");
    }
}

/*
 * Converts AddDisputeRequest to and from a JSON object through Moshi. The constructor resolves one
 * key table and three delegate adapters once. fromJson matches each key against that table, holds
 * the values in locals and builds the request only after the whole object has been read. toJson
 * writes the six keys in a fixed order. Reading fails unless every field except description is
 * present with a non-null value.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import com.squareup.moshi.JsonReader.Options;

import model.DisputeCategory;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class AddDisputeRequestJsonAdapter extends JsonAdapter {
    /**
     * Key table whose positions 0 to 5 are the case labels in fromJson, so reordering these names
     * means renumbering those cases.
     */
    public final Options options;
    /**
     * A plain String adapter shared by disputeId, sessionEndTime, mobileNumber and email. fromJson
     * rejects any null it returns for those keys.
     */
    public final JsonAdapter disputeIdAdapter;
    /**
     * Also a String adapter. It is kept apart because description is the one string field that is
     * not null-checked.
     */
    public final JsonAdapter descriptionAdapter;
    public final JsonAdapter disputeTypeAdapter;

    public AddDisputeRequestJsonAdapter(Moshi moshi) {
        Options names = Options.of("disputeId", "sessionEndTime", "mobileNumber", "email", "description", "disputeType");
        this.options = names;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // The third argument names the property for the adapter lookup, and noAnnotations means no
        // qualifier annotations apply.
        JsonAdapter stringAdapter = moshi.adapter(String.class, noAnnotations, "disputeId");
        this.disputeIdAdapter = stringAdapter;
        JsonAdapter nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "description");
        this.descriptionAdapter = nullableStringAdapter;
        JsonAdapter categoryAdapter = moshi.adapter(DisputeCategory.class, noAnnotations, "disputeType");
        this.disputeTypeAdapter = categoryAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String disputeId = null;
        String sessionEndTime = null;
        String mobileNumber = null;
        String email = null;
        String description = null;
        DisputeCategory disputeCategory = null;

        // Keys may arrive in any order. A repeated key overwrites the earlier value, because each
        // case simply reassigns its local.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // -1 means the key is not in options. Both the name and its value are skipped, so
                // unknown fields are ignored instead of failing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    disputeId = (String) disputeIdAdapter.fromJson(reader);
                    // Catches an explicit JSON null for this key and names the property. A key
                    // that never appears is caught after the loop instead.
                    if (disputeId == null) {
                        throw Util.unexpectedNull("disputeId", "disputeId", reader);
                    }
                    break;
                case 1:
                    sessionEndTime = (String) disputeIdAdapter.fromJson(reader);
                    if (sessionEndTime == null) {
                        throw Util.unexpectedNull("sessionEndTime", "sessionEndTime", reader);
                    }
                    break;
                case 2:
                    mobileNumber = (String) disputeIdAdapter.fromJson(reader);
                    if (mobileNumber == null) {
                        throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader);
                    }
                    break;
                case 3:
                    email = (String) disputeIdAdapter.fromJson(reader);
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }
                    break;
                case 4:
                    // There is no null check here, so a null or absent description goes straight
                    // into the constructor.
                    description = (String) descriptionAdapter.fromJson(reader);
                    break;
                case 5:
                    disputeCategory = (DisputeCategory) disputeTypeAdapter.fromJson(reader);
                    if (disputeCategory == null) {
                        throw Util.unexpectedNull("disputeType", "disputeType", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // These checks run after endObject and report keys that never appeared. The first missing
        // key in this order is the one thrown; for example, {"description":"x"} fails on
        // disputeId.
        if (disputeId == null) {
            throw Util.missingProperty("disputeId", "disputeId", reader);
        }
        if (sessionEndTime == null) {
            throw Util.missingProperty("sessionEndTime", "sessionEndTime", reader);
        }
        if (mobileNumber == null) {
            throw Util.missingProperty("mobileNumber", "mobileNumber", reader);
        }
        if (email == null) {
            throw Util.missingProperty("email", "email", reader);
        }
        if (disputeCategory == null) {
            throw Util.missingProperty("disputeType", "disputeType", reader);
        }

        return new AddDisputeRequest(disputeId, sessionEndTime, mobileNumber, email, description, disputeCategory);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // A null request cannot be written. Callers who need null output must wrap this adapter
        // with nullSafe(), as the message says.
        if (obj == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        AddDisputeRequest addDisputeRequest = (AddDisputeRequest) obj;
        writer.beginObject();
        writer.name("disputeId");
        disputeIdAdapter.toJson(writer, addDisputeRequest.disputeId);
        writer.name("sessionEndTime");
        disputeIdAdapter.toJson(writer, addDisputeRequest.sessionEndTime);
        writer.name("mobileNumber");
        disputeIdAdapter.toJson(writer, addDisputeRequest.mobileNumber);
        writer.name("email");
        disputeIdAdapter.toJson(writer, addDisputeRequest.email);
        // description is handed to its adapter even when null; this code does not leave the key
        // out.
        writer.name("description");
        descriptionAdapter.toJson(writer, addDisputeRequest.description);
        writer.name("disputeType");
        disputeTypeAdapter.toJson(writer, addDisputeRequest.disputeType);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AddDisputeRequest)";
    }
}

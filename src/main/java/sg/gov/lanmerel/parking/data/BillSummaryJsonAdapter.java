/*
 * Moshi adapter mapping BillSummary to and from a JSON object with billTimestamp, amount, sessions
 * and isRefund. Its sessions child adapter handles a JSON array of BillSession objects, so parsing
 * one summary also parses every session inside it. The read and write paths follow the same
 * pattern as BillSessionJsonAdapter.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import java.util.List;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonReader.Options;

public final class BillSummaryJsonAdapter extends JsonAdapter {
    /**
     * Position in this table equals the case number in fromJson's switch.
     */
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter sessionsAdapter;
    public final JsonAdapter nullableBooleanAdapter;

    public BillSummaryJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of(
            "billTimestamp",
            "amount",
            "sessions",
            "isRefund"
        );

        this.stringAdapter = moshi.adapter(
            String.class,
            EmptySet.INSTANCE,
            "billTimestamp"
        );

        // Built for List<BillSession>, so Moshi supplies a collection adapter that runs each array
        // element through BillSession's adapter.
        this.sessionsAdapter = moshi.adapter(
            Types.newParameterizedType(List.class, BillSession.class),
            EmptySet.INSTANCE,
            "sessions"
        );

        this.nullableBooleanAdapter = moshi.adapter(
            Boolean.class,
            EmptySet.INSTANCE,
            "isRefund"
        );

    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // beginObject throws if the next value is not a JSON object.
        reader.beginObject();

        String billTimestamp = null;
        String amount = null;
        List sessions = null;
        Boolean isRefund = null;

        while (true) {
            // hasNext turns false at the closing brace, which ends the read of properties.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown names are skipped along with their values; a repeated known name
                    // overwrites the earlier one.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        billTimestamp = (String)this.stringAdapter.fromJson(
                            reader
                        );

                        // An explicit JSON null for a required property fails at once via
                        // Util.unexpectedNull, before the rest of the object is read.
                        if (billTimestamp == null) {
                            throw Util.unexpectedNull(
                                "billTimestamp",
                                "billTimestamp",
                                reader
                            );
                        }

                        break;
                    case 1:
                        amount = (String)this.stringAdapter.fromJson(
                            reader
                        );

                        if (amount == null) {
                            throw Util.unexpectedNull(
                                "amount",
                                "amount",
                                reader
                            );
                        }

                        break;
                    case 2:
                        sessions = (List)this.sessionsAdapter.fromJson(
                            reader
                        );

                        // Only null is rejected; an empty array gives an empty list and passes.
                        if (sessions == null) {
                            throw Util.unexpectedNull(
                                "sessions",
                                "sessions",
                                reader
                            );
                        }

                        break;
                    // isRefund is optional: a null result is stored as is, and BillSummary's
                    // hashCode counts it as 0.
                    case 3:
                        isRefund = (Boolean)this.nullableBooleanAdapter.fromJson(
                            reader
                        );

                        break;
                }
            }

            // Absence is checked after the object closes, in the order billTimestamp, amount,
            // sessions, so only the first missing one is reported.
            reader.endObject();

            if (billTimestamp == null) {
                throw Util.missingProperty(
                    "billTimestamp",
                    "billTimestamp",
                    reader
                );
            } else if (amount == null) {
                throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader
                );
            } else if (sessions == null) {
                throw Util.missingProperty(
                    "sessions",
                    "sessions",
                    reader
                );
            }

            // All three required values are non-null here, as BillSummary.hashCode assumes.
            return new BillSummary(
                billTimestamp,
                amount,
                sessions,
                isRefund
            );
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            // Null is rejected rather than written; wrap with nullSafe() to write JSON null.
            NullPointerException npe = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            throw npe;
        } else {
            BillSummary valueIt = (BillSummary)value;
            writer.beginObject();
            writer.name("billTimestamp");

            this.stringAdapter.toJson(
                writer,
                valueIt.billTimestamp
            );

            writer.name("amount");

            this.stringAdapter.toJson(
                writer,
                valueIt.amount
            );

            writer.name("sessions");

            // The list is written as a JSON array, element by element, through the
            // List<BillSession> adapter.
            this.sessionsAdapter.toJson(
                writer,
                valueIt.sessions
            );

            writer.name("isRefund");

            this.nullableBooleanAdapter.toJson(
                writer,
                valueIt.isRefund
            );

            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Fixed label for logs and debugging.
        return "GeneratedJsonAdapter(BillSummary)";
    }
}

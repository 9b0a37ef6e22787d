/*
 * Moshi adapter mapping BillSession to and from a JSON object with eight named properties. The
 * constructor resolves one child adapter per value type from the Moshi it is given. fromJson reads
 * properties in any order into locals, enforces which ones must be non-null, and only then builds
 * the immutable object, while toJson writes all eight names in a fixed order through the same
 * child adapters.
 */
package sg.gov.lanmerel.parking.data;

import java.io.IOException;

import kotlin.collections.EmptySet;

import internal.Util;

import model.BillState;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonReader.Options;

public final class BillSessionJsonAdapter extends JsonAdapter {
    /**
     * Name table for selectName. A name's position here is the case number it selects in fromJson,
     * so reordering it means renumbering the switch.
     */
    public final Options options;
    public final JsonAdapter stringAdapter;
    /**
     * Built for the same String type as stringAdapter; the only difference is that fromJson lets
     * its results stay null.
     */
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter locationAdapter;
    public final JsonAdapter paymentStatusAdapter;

    public BillSessionJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of(
            "billId",
            "sessionId",
            "carParkId",
            "location",
            "amount",
            "sessionTimestamp",
            "paymentStatus",
            "refundDate"
        );

        // Shared by billId, sessionId, amount and sessionTimestamp, all required non-null strings.
        this.stringAdapter = moshi.adapter(
            String.class,
            EmptySet.INSTANCE,
            "billId"
        );

        this.nullableStringAdapter = moshi.adapter(
            String.class,
            EmptySet.INSTANCE,
            "carParkId"
        );

        this.locationAdapter = moshi.adapter(
            Location.class,
            EmptySet.INSTANCE,
            "location"
        );

        this.paymentStatusAdapter = moshi.adapter(
            BillState.class,
            EmptySet.INSTANCE,
            "paymentStatus"
        );

    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // beginObject throws before any field is read if the next value is not a JSON object.
        reader.beginObject();

        String billId = null;
        String sessionId = null;
        String carParkId = null;
        Location location = null;
        String amount = null;
        String sessionTimestamp = null;
        BillState paymentStatus = null;
        String refundDate = null;

        // The outer loop body runs once, because it ends in either a return or a throw.
        while (true) {
            while (reader.hasNext()) {
                // On a match, selectName consumes the name and returns its index in options. For
                // an unknown name it returns -1 and leaves the name unread, which is why skipName
                // comes first below.
                switch (reader.selectName(this.options)) {
                    // Unknown names are dropped along with their values, so extra properties do
                    // not break parsing; a repeated known name simply overwrites the earlier
                    // value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        billId = (String)this.stringAdapter.fromJson(
                            reader
                        );

                        // An explicit JSON null for a required property fails here through
                        // Util.unexpectedNull. An absent property is caught after endObject
                        // instead.
                        if (billId == null) {
                            throw Util.unexpectedNull(
                                "billId",
                                "billId",
                                reader
                            );
                        }

                        break;
                    case 1:
                        sessionId = (String)this.stringAdapter.fromJson(
                            reader
                        );

                        if (sessionId == null) {
                            throw Util.unexpectedNull(
                                "sessionId",
                                "sessionId",
                                reader
                            );
                        }

                        break;
                    case 2:
                        // carParkId, location and refundDate take whatever the child adapter
                        // returns, null included, and stay null when absent.
                        carParkId = (String)this.nullableStringAdapter.fromJson(
                            reader
                        );

                        break;
                    case 3:
                        location = (Location)this.locationAdapter.fromJson(
                            reader
                        );

                        break;
                    case 4:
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
                    case 5:
                        sessionTimestamp = (String)this.stringAdapter.fromJson(
                            reader
                        );

                        if (sessionTimestamp == null) {
                            throw Util.unexpectedNull(
                                "sessionTimestamp",
                                "sessionTimestamp",
                                reader
                            );
                        }

                        break;
                    case 6:
                        paymentStatus = (BillState)this.paymentStatusAdapter.fromJson(
                            reader
                        );

                        if (paymentStatus == null) {
                            throw Util.unexpectedNull(
                                "paymentStatus",
                                "paymentStatus",
                                reader
                            );
                        }

                        break;
                    case 7:
                        refundDate = (String)this.nullableStringAdapter.fromJson(
                            reader
                        );

                        break;
                }
            }

            // Required properties are checked only after the whole object is read, in a fixed
            // order. With both billId and amount absent, the error reports billId.
            reader.endObject();

            if (billId == null) {
                throw Util.missingProperty(
                    "billId",
                    "billId",
                    reader
                );
            } else if (sessionId == null) {
                throw Util.missingProperty(
                    "sessionId",
                    "sessionId",
                    reader
                );
            } else if (amount == null) {
                throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader
                );
            } else if (sessionTimestamp == null) {
                throw Util.missingProperty(
                    "sessionTimestamp",
                    "sessionTimestamp",
                    reader
                );
            } else if (paymentStatus == null) {
                throw Util.missingProperty(
                    "paymentStatus",
                    "paymentStatus",
                    reader
                );
            }

            // Reached only with all five required values non-null, which BillSession.hashCode
            // relies on.
            return new BillSession(
                billId,
                sessionId,
                carParkId,
                location,
                amount,
                sessionTimestamp,
                paymentStatus,
                refundDate
            );
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Null is rejected here rather than written as JSON null; Moshi's nullSafe() wrapper is
        // the usual way to allow it.
        if (value == null) {
            NullPointerException npe = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            throw npe;
        } else {
            // The cast throws ClassCastException for anything other than a BillSession.
            BillSession valueIt = (BillSession)value;
            writer.beginObject();
            // Every property name is written, nullable ones included, in the same order as the
            // options table. How a null value appears in the output is left to the child adapter
            // and the writer.
            writer.name("billId");

            this.stringAdapter.toJson(
                writer,
                valueIt.billId
            );

            writer.name("sessionId");

            this.stringAdapter.toJson(
                writer,
                valueIt.sessionId
            );

            writer.name("carParkId");

            this.nullableStringAdapter.toJson(
                writer,
                valueIt.carParkId
            );

            writer.name("location");

            this.locationAdapter.toJson(
                writer,
                valueIt.location
            );

            writer.name("amount");

            this.stringAdapter.toJson(
                writer,
                valueIt.amount
            );

            writer.name("sessionTimestamp");

            this.stringAdapter.toJson(
                writer,
                valueIt.sessionTimestamp
            );

            writer.name("paymentStatus");

            this.paymentStatusAdapter.toJson(
                writer,
                valueIt.paymentStatus
            );

            writer.name("refundDate");

            this.nullableStringAdapter.toJson(
                writer,
                valueIt.refundDate
            );

            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Fixed label for logs and debugging.
        return "GeneratedJsonAdapter(BillSession)";
    }
}

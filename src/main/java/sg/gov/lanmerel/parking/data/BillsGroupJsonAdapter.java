/*
 * Moshi adapter for BillsGroup, the outer layer of a nested read: its bills adapter parses an
 * array of BillSummary objects, and each of those parses its own array of BillSession objects.
 * Both properties are required, and fromJson checks them like the other generated adapters here,
 * first for explicit null and then for absence.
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

public final class BillsGroupJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter billsAdapter;

    public BillsGroupJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is date and index 1 is bills, matching the switch cases in fromJson.
        this.options = Options.of(
            "date",
            "bills"
        );

        this.stringAdapter = moshi.adapter(
            String.class,
            EmptySet.INSTANCE,
            "date"
        );

        // Built for List<BillSummary>, so each array element goes through BillSummary's adapter.
        this.billsAdapter = moshi.adapter(
            Types.newParameterizedType(List.class, BillSummary.class),
            EmptySet.INSTANCE,
            "bills"
        );

    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // Throws before any field is read if the value is not a JSON object.
        reader.beginObject();

        String date = null;
        List bills = null;

        while (true) {
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown names and their values are skipped; a duplicate date or bills
                    // replaces the earlier value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        date = (String)this.stringAdapter.fromJson(
                            reader
                        );

                        if (date == null) {
                            throw Util.unexpectedNull(
                                "date",
                                "date",
                                reader
                            );
                        }

                        break;
                    case 1:
                        bills = (List)this.billsAdapter.fromJson(
                            reader
                        );

                        // An empty array is accepted as an empty list; only JSON null is rejected.
                        if (bills == null) {
                            throw Util.unexpectedNull(
                                "bills",
                                "bills",
                                reader
                            );
                        }

                        break;
                }
            }

            reader.endObject();

            // With both properties absent, date is reported because it is checked first.
            if (date == null) {
                throw Util.missingProperty(
                    "date",
                    "date",
                    reader
                );
            } else if (bills == null) {
                throw Util.missingProperty(
                    "bills",
                    "bills",
                    reader
                );
            }

            return new BillsGroup(
                date,
                bills
            );
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Null is rejected rather than written; nullSafe() is the wrapper for writing JSON null.
        if (value == null) {
            NullPointerException npe = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            throw npe;
        } else {
            BillsGroup valueIt = (BillsGroup)value;
            writer.beginObject();
            writer.name("date");

            this.stringAdapter.toJson(
                writer,
                valueIt.date
            );

            writer.name("bills");

            // Writes the list as a JSON array, each BillSummary in turn along with its nested
            // sessions.
            this.billsAdapter.toJson(
                writer,
                valueIt.bills
            );

            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Fixed label for logs and debugging.
        return "GeneratedJsonAdapter(BillsGroup)";
    }
}

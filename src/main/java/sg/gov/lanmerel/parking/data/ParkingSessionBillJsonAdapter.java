/*
 * Converts ParkingSessionBill objects to and from JSON objects using Moshi, with nine keys named
 * like the fields. The constructor resolves five delegate adapters: two for strings, used for
 * required and optional values, and one for each of the three status types. fromJson accepts keys
 * in any order and rejects a null or absent amount, billId or paymentStatus. The other six fields
 * stay null when missing, and the public constructor is called directly, with no reflection or
 * argument mask. toJson writes all nine keys in options order.
 */
package sg.gov.lanmerel.parking.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptySet;

import model.BillKind;
import model.BillMethod;
import model.BillState;

/**
 * ParkingSessionBillJsonAdapter.
 */
public final class ParkingSessionBillJsonAdapter extends JsonAdapter {
    /**
     * options.
     */
    public final JsonReader.Options options;

    /**
     * Adapter for required strings.
     */
    public final JsonAdapter<String> requiredStringAdapter;

    /**
     * paymentStatusAdapter.
     */
    public final JsonAdapter<BillState> paymentStatusAdapter;

    /**
     * billUpdateTypeAdapter.
     */
    public final JsonAdapter<BillMethod> billUpdateTypeAdapter;

    /**
     * redeemStatusAdapter.
     */
    public final JsonAdapter<BillKind> redeemStatusAdapter;

    /**
     * Adapter for nullable strings.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    /**
     * ParkingSessionBillJsonAdapter.
     * @param moshi moshi.
     */
    public ParkingSessionBillJsonAdapter(Moshi moshi) {
        // Option indexes 0 to 8 follow this order and match the cases in fromJson.
        this.options = JsonReader.Options.of("amount", "billId", "paymentStatus", "billUpdateType", "redeemStatus", "waivedAmount", "finalCost", "refundDate", "refundAmount");
        Set arg = EmptySet.INSTANCE;
        // This and nullableStringAdapter are requested the same way for String. The required or
        // optional split is enforced only by fromJson's null checks.
        this.requiredStringAdapter = moshi.adapter(String.class, arg, "amount");
        this.paymentStatusAdapter = moshi.adapter(BillState.class, arg, "paymentStatus");
        this.billUpdateTypeAdapter = moshi.adapter(BillMethod.class, arg, "billUpdateType");
        this.redeemStatusAdapter = moshi.adapter(BillKind.class, arg, "redeemStatus");
        this.nullableStringAdapter = moshi.adapter(String.class, arg, "waivedAmount");
    }

    public final Object fromJson(JsonReader reader) throws IOException {
        // There is no catch-and-rethrow here, so only IOException and unchecked exceptions such as
        // JsonDataException leave this method.
        reader.beginObject();
        // Every local starts null, so for the required fields null also means the key has not been
        // seen.
        String amount = null;
        String billId = null;
        BillState paymentStatus = null;
        BillMethod billUpdateType = null;
        BillKind redeemStatus = null;
        String waivedAmount = null;
        String finalCost = null;
        String refundDate = null;
        String refundAmount = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                case 0:
                    amount = (String) this.requiredStringAdapter.fromJson(reader);
                    // A JSON null for amount fails here with unexpectedNull. An absent key is
                    // reported after the loop with missingProperty.
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader);
                    }
                    break;
                case 1:
                    billId = (String) this.requiredStringAdapter.fromJson(reader);
                    if (billId == null) {
                        throw Util.unexpectedNull("billId", "billId", reader);
                    }
                    break;
                case 2:
                    // A null result from the BillState adapter is rejected, because paymentStatus
                    // is required.
                    paymentStatus = (BillState) this.paymentStatusAdapter.fromJson(reader);
                    if (paymentStatus == null) {
                        throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader);
                    }
                    break;
                case 3:
                    // billUpdateType and redeemStatus are optional and accept null without error.
                    billUpdateType = (BillMethod) this.billUpdateTypeAdapter.fromJson(reader);
                    break;
                case 4:
                    redeemStatus = (BillKind) this.redeemStatusAdapter.fromJson(reader);
                    break;
                case 5:
                    // For the optional strings, a missing key and a JSON null both leave the value
                    // null.
                    waivedAmount = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    finalCost = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 7:
                    refundDate = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 8:
                    refundAmount = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                // Names outside the options are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // Required fields are checked in the order amount, billId, paymentStatus, and only the
        // first missing one is reported. For example, an object with only billId fails on amount.
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader);
        } else if (billId == null) {
            throw Util.missingProperty("billId", "billId", reader);
        } else if (paymentStatus == null) {
            throw Util.missingProperty("paymentStatus", "paymentStatus", reader);
        } else {
            return new ParkingSessionBill(amount, billId, paymentStatus, billUpdateType, redeemStatus, waivedAmount, finalCost, refundDate, refundAmount);
        }
    }

    public final void toJson(JsonWriter writer, Object object) throws IOException {
        ParkingSessionBill value = (ParkingSessionBill) object;
        // A null value is refused rather than written as JSON null; use nullSafe() to allow it.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All nine names are written in options order, including optional fields whose value
            // is null.
            writer.beginObject();
            writer.name("amount");
            this.requiredStringAdapter.toJson(writer, value.amount);
            writer.name("billId");
            this.requiredStringAdapter.toJson(writer, value.billId);
            writer.name("paymentStatus");
            this.paymentStatusAdapter.toJson(writer, value.paymentStatus);
            writer.name("billUpdateType");
            this.billUpdateTypeAdapter.toJson(writer, value.billUpdateType);
            writer.name("redeemStatus");
            this.redeemStatusAdapter.toJson(writer, value.redeemStatus);
            writer.name("waivedAmount");
            this.nullableStringAdapter.toJson(writer, value.waivedAmount);
            writer.name("finalCost");
            this.nullableStringAdapter.toJson(writer, value.finalCost);
            writer.name("refundDate");
            this.nullableStringAdapter.toJson(writer, value.refundDate);
            writer.name("refundAmount");
            this.nullableStringAdapter.toJson(writer, value.refundAmount);
            writer.endObject();
        }
    }

    public final String toString() {
        return "GeneratedJsonAdapter(ParkingSessionBill)";
    }
}

/*
 * Holds the bill of a parking session as a value with nine final fields, read by Moshi and passed
 * between Android components as a Parcelable. amount, billId and paymentStatus are treated as
 * required, because hashCode and writeToParcel use them without null checks; the other six fields
 * tolerate null. The amounts and the refund date are kept as strings exactly as received. The
 * three status fields are compared by identity and parcelled as their name() strings.
 */
package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import model.BillKind;
import model.BillMethod;
import model.BillState;

import lorrirex.SwitchParcelCreator;

/**
 * The bill for a parking session.
 */
@JsonClass(generateAdapter = true)
public final class ParkingSessionBill implements Parcelable {
    /**
     * The amount for this bill.
     */
    public final String amount;

    /**
     * The id for this bill.
     */
    public final String billId;

    /**
     * The payment status of this bill.
     */
    public final BillState paymentStatus;

    /**
     * The update type of this bill.
     */
    public final BillMethod billUpdateType;

    /**
     * The redeem status of this bill.
     */
    public final BillKind redeemStatus;

    /**
     * The waived amount.
     */
    public final String waivedAmount;

    /**
     * The final cost.
     */
    public final String finalCost;

    /**
     * The refund date.
     */
    public final String refundDate;

    /**
     * The refund amount.
     */
    public final String refundAmount;

    public String toString() {
        return "ParkingSessionBill(amount=" + this.amount + ", billId=" + this.billId + ", paymentStatus=" + this.paymentStatus + ", billUpdateType=" + this.billUpdateType + ", redeemStatus=" + this.redeemStatus + ", waivedAmount=" + this.waivedAmount + ", finalCost=" + this.finalCost + ", refundDate=" + this.refundDate + ", refundAmount=" + this.refundAmount + ')';
    }

    public int hashCode() {
        // amount, billId and paymentStatus are hashed directly. Each of the six optional fields
        // adds 0 when null.
        int result = this.amount.hashCode();
        result = result * 31 + this.billId.hashCode();
        result = result * 31 + this.paymentStatus.hashCode();
        result = result * 31 + (this.billUpdateType == null ? 0 : this.billUpdateType.hashCode());
        result = result * 31 + (this.redeemStatus == null ? 0 : this.redeemStatus.hashCode());
        result = result * 31 + (this.waivedAmount == null ? 0 : this.waivedAmount.hashCode());
        result = result * 31 + (this.finalCost == null ? 0 : this.finalCost.hashCode());
        result = result * 31 + (this.refundDate == null ? 0 : this.refundDate.hashCode());
        result = result * 31 + (this.refundAmount == null ? 0 : this.refundAmount.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        // String fields are compared with the null-aware areEqual. The three status fields use ==,
        // so they match only when they are the same instance.
        if (this != other) {
            if (!(other instanceof ParkingSessionBill)) {
                return false;
            } else {
                ParkingSessionBill bill = (ParkingSessionBill)other;
                if (!Intrinsics.areEqual(this.amount, bill.amount)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.billId, bill.billId)) {
                    return false;
                } else if (this.paymentStatus != bill.paymentStatus) {
                    return false;
                } else if (this.billUpdateType != bill.billUpdateType) {
                    return false;
                } else if (this.redeemStatus != bill.redeemStatus) {
                    return false;
                } else if (!Intrinsics.areEqual(this.waivedAmount, bill.waivedAmount)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.finalCost, bill.finalCost)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.refundDate, bill.refundDate)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.refundAmount, bill.refundAmount);
                }
            }
        } else {
            return true;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.billId);
        // paymentStatus is written as its name() string with no presence flag, so it must be
        // non-null, and a reader has to map that name back to the value.
        dest.writeString(this.paymentStatus.name());
        // Each optional status writes flag 0 for null, or flag 1 followed by its name. Example: a
        // null billUpdateType and a set redeemStatus write 0, then 1 and the name.
        if (this.billUpdateType == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(this.billUpdateType.name());
        }

        if (this.redeemStatus == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(this.redeemStatus.name());
        }

        // The four trailing strings need no flags because writeString carries null itself.
        dest.writeString(this.waivedAmount);
        dest.writeString(this.finalCost);
        dest.writeString(this.refundDate);
        dest.writeString(this.refundAmount);
    }

    public ParkingSessionBill(String amount,
                              String billId,
                              BillState paymentStatus,
                              BillMethod billUpdateType,
                              BillKind redeemStatus,
                              String waivedAmount,
                              String finalCost,
                              String refundDate,
                              String refundAmount) {
        // Arguments are stored as given. Callers must supply non-null amount, billId and
        // paymentStatus, because hashCode and writeToParcel rely on them.
        super();
        this.amount = amount;
        this.billId = billId;
        this.paymentStatus = paymentStatus;
        this.billUpdateType = billUpdateType;
        this.redeemStatus = redeemStatus;
        this.waivedAmount = waivedAmount;
        this.finalCost = finalCost;
        this.refundDate = refundDate;
        this.refundAmount = refundAmount;
    }

    /**
     * Parcel reading is delegated to SwitchParcelCreator and must consume values in the order
     * writeToParcel writes them.
     */
    public static final Creator<ParkingSessionBill> CREATOR = (Creator)(new SwitchParcelCreator(15));
}

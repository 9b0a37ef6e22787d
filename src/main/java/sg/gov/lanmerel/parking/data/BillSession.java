/*
 * Immutable value holding eight bill and session fields, filled from JSON by
 * BillSessionJsonAdapter and compared by value. equals and hashCode walk the same eight fields in
 * declaration order, so equal objects hash alike. carParkId, location and refundDate may be null,
 * but the other five are dereferenced in hashCode and must be set, which the adapter enforces when
 * parsing.
 */
package sg.gov.lanmerel.parking.data;

import model.BillState;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * generateAdapter = true tells Moshi to use a generated adapter for this class;
 * BillSessionJsonAdapter in this package has the name and Moshi-taking constructor that lookup
 * expects.
 */
@JsonClass(generateAdapter = true)
public final class BillSession {
    public final String billId;
    public final String sessionId;
    public final String carParkId;
    public final Location location;
    public final String amount;
    public final String sessionTimestamp;
    public final BillState paymentStatus;
    public final String refundDate;

    public BillSession(
            String billId,
            String sessionId,
            String carParkId,
            Location location,
            String amount,
            String sessionTimestamp,
            BillState paymentStatus,
            String refundDate
    ) {
        super();
        this.billId = billId;
        this.sessionId = sessionId;
        this.carParkId = carParkId;
        this.location = location;
        this.amount = amount;
        this.sessionTimestamp = sessionTimestamp;
        this.paymentStatus = paymentStatus;
        this.refundDate = refundDate;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: h starts as billId's hash and each later field does h =
        // h*31 + hash, with nulls counting 0. For example, a billId hash of 1 and a sessionId hash
        // of 2 give 33 before carParkId is folded in.
        return (
            (
                (
                    (
                        (
                            (
                                (
                                    (
                                        (
                                            (
                                                ((this.billId.hashCode() * 31) + this.sessionId.hashCode()) * 31
                                            ) + ((carParkId == null) ? 0 : carParkId.hashCode())
                                        ) * 31
                                    ) + ((location == null) ? 0 : location.hashCode())
                                ) * 31
                            ) + this.amount.hashCode()
                        ) * 31
                    ) + this.sessionTimestamp.hashCode()
                ) * 31
            ) + this.paymentStatus.hashCode()
        ) * 31 + ((refundDate == null) ? 0 : refundDate.hashCode());
    }

    @Override
    public String toString() {
        // Lists every field; null fields print as null through string concatenation.
        return (
            "BillSession(billId="
                    + this.billId
                    + ", sessionId="
                    + this.sessionId
                    + ", carParkId="
                    + this.carParkId
                    + ", location="
                    + this.location
                    + ", amount="
                    + this.amount
                    + ", sessionTimestamp="
                    + this.sessionTimestamp
                    + ", paymentStatus="
                    + this.paymentStatus
                    + ", refundDate="
                    + this.refundDate
                    + ')'
        );
    }

    @Override
    public boolean equals(Object instance) {
        BillSession it;
        // A same-reference shortcut returns true. Otherwise only another BillSession whose every
        // field matches passes, and Intrinsics.areEqual treats two nulls as equal.
        if (this != instance) {
            if (instance instanceof BillSession) {
                it = (BillSession)instance;
                if (Intrinsics.areEqual(this.billId, it.billId)) {
                    if (Intrinsics.areEqual(this.sessionId, it.sessionId)) {
                        if (Intrinsics.areEqual(this.carParkId, it.carParkId)) {
                            if (Intrinsics.areEqual(this.location, it.location)) {
                                if (Intrinsics.areEqual(this.amount, it.amount)) {
                                    // paymentStatus is compared by identity (==) rather than with
                                    // equals().
                                    if (Intrinsics.areEqual(this.sessionTimestamp, it.sessionTimestamp)
                                            && this.paymentStatus == it.paymentStatus) {
                                        if (Intrinsics.areEqual(this.refundDate, it.refundDate)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        return true;
    }
}

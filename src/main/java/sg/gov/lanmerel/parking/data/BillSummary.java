/*
 * Immutable value pairing a timestamp and amount with a list of BillSession entries and an
 * optional refund flag, built from JSON by BillSummaryJsonAdapter. equals and hashCode cover the
 * same four fields, so equal instances hash alike.
 */
package sg.gov.lanmerel.parking.data;

import java.util.List;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class BillSummary {
    public final String billTimestamp;
    public final String amount;
    public final List sessions;
    /**
     * Declared as Boolean, not boolean, so an absent flag stays null, which is distinct from
     * false.
     */
    public final Boolean isRefund;

    public BillSummary(
            String billTimestamp,
            String amount,
            List sessions,
            Boolean isRefund
    ) {
        super();
        this.billTimestamp = billTimestamp;
        this.amount = amount;
        this.sessions = sessions;
        this.isRefund = isRefund;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as BillSession. billTimestamp, amount and sessions must be
        // non-null, and isRefund counts 0 when null. A list hashes by its elements, so each
        // BillSession's hashCode feeds in.
        return (
            (
                (
                    (
                        this.billTimestamp.hashCode() * 31
                    ) + this.amount.hashCode()
                ) * 31
            ) + this.sessions.hashCode()
        ) * 31 + ((isRefund == null) ? 0 : isRefund.hashCode());
    }

    @Override
    public String toString() {
        return (
            "BillSummary(billTimestamp="
                    + this.billTimestamp
                    + ", amount="
                    + this.amount
                    + ", sessions="
                    + this.sessions
                    + ", isRefund="
                    + this.isRefund
                    + ')'
        );
    }

    @Override
    public boolean equals(Object instance) {
        BillSummary it;
        if (this != instance) {
            if (instance instanceof BillSummary) {
                it = (BillSummary)instance;
                if (Intrinsics.areEqual(this.billTimestamp, it.billTimestamp)) {
                    if (Intrinsics.areEqual(this.amount, it.amount)) {
                        // Lists compare element by element, in order, using BillSession.equals.
                        if (Intrinsics.areEqual(this.sessions, it.sessions)) {
                            if (Intrinsics.areEqual(this.isRefund, it.isRefund)) {
                                return true;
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

/*
 * Immutable value holding a date string and a list of BillSummary entries, with value-based equals
 * and hashCode over both fields; BillsGroupJsonAdapter builds it from JSON.
 */
package sg.gov.lanmerel.parking.data;

import java.util.List;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class BillsGroup {
    public final String date;
    public final List bills;

    public BillsGroup(String date, List bills) {
        super();
        this.date = date;
        this.bills = bills;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null. For example, a date hashing to 5 with an empty list (hash
        // 1) gives 5*31+1 = 156.
        return (this.date.hashCode() * 31) + this.bills.hashCode();
    }

    @Override
    public String toString() {
        return "BillsGroup(date=" + this.date + ", bills=" + this.bills + ')';
    }

    @Override
    public boolean equals(Object instance) {
        BillsGroup it;
        if (this != instance) {
            if (instance instanceof BillsGroup) {
                it = (BillsGroup)instance;
                if (Intrinsics.areEqual(this.date, it.date)) {
                    if (Intrinsics.areEqual(this.bills, it.bills)) {
                        return true;
                    }
                }
            }
            return false;
        }

        return true;
    }
}

/*
 * Compares bill groups by value for the paging adapter. areGroupsEqual checks the date and the
 * number of bills. It then checks each summary's timestamp and amount in order, and compares each
 * session field by field. It returns false at the first difference. The same test serves for both
 * item identity and content, so any change inside a group makes DiffUtil treat it as a different
 * item rather than an updated one.
 */
package app.bills;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import sg.gov.lanmerel.parking.data.BillSession;
import sg.gov.lanmerel.parking.data.BillSummary;
import sg.gov.lanmerel.parking.data.BillsGroup;

public final class BillsGroupDiffCallback extends DiffUtil.ItemCallback<Object> {

    // Two groups match when their dates, bill summaries and all sessions are equal in order
    public static boolean areGroupsEqual(BillsGroup oldItem, BillsGroup newItem) {
        // Equal sizes are checked first, so index i is always valid in both lists in the loop
        // below.
        if (Intrinsics.areEqual(oldItem.date, newItem.date) && oldItem.bills.size() == newItem.bills.size()) {
            List oldGroups = oldItem.bills;
            List newGroups = newItem.bills;

            for (int i = 0, groupCount = oldGroups.size(); i < groupCount; ++i) {
                BillSummary oldGroup = (BillSummary) oldGroups.get(i);
                BillSummary newGroup = (BillSummary) newGroups.get(i);
                if (Intrinsics.areEqual(oldGroup.billTimestamp, newGroup.billTimestamp) && Intrinsics.areEqual(oldGroup.amount, newGroup.amount)) {
                    List oldbs = oldGroup.sessions;
                    List newbs = newGroup.sessions;
                    // Session lists must also match in length before being walked pairwise;
                    // otherwise the groups differ.
                    if (oldbs.size() == newbs.size()) {
                        for (int j = 0, sessionCount = newbs.size(); j < sessionCount; ++j) {
                            BillSession oldSession = (BillSession) oldbs.get(j);
                            BillSession newSession = (BillSession) newbs.get(j);
                            // paymentStatus is compared with ==, while the other fields use
                            // null-safe equality in which two nulls count as equal.
                            if (!(Intrinsics.areEqual(oldSession.billId, newSession.billId) && Intrinsics.areEqual(oldSession.sessionId, newSession.sessionId) && Intrinsics.areEqual(oldSession.carParkId, newSession.carParkId) && Intrinsics.areEqual(oldSession.location, newSession.location) && Intrinsics.areEqual(oldSession.amount, newSession.amount) && Intrinsics.areEqual(oldSession.sessionTimestamp, newSession.sessionTimestamp) && oldSession.paymentStatus == newSession.paymentStatus && Intrinsics.areEqual(oldSession.refundDate, newSession.refundDate))) {
                                return false;
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity uses the full content comparison, so an edited group is reported as a removal
        // plus an insertion.
        return areGroupsEqual((BillsGroup) oldItem, (BillsGroup) newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areGroupsEqual((BillsGroup) oldItem, (BillsGroup) newItem);
    }
}

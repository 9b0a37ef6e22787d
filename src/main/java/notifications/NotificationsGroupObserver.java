/*
 * Reacts to LiveData changes for a MessageListFragment by setting or clearing its selectedGroup.
 * One class serves two observers: the int given to the constructor picks the behaviour in
 * onChanged. Branch 0 expects Boolean values, and branch 1 or any other number expects
 * PaymentMethodStatus values, so the observer must be registered on LiveData of the matching type
 * or the cast fails.
 */
package notifications;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Notification;
import sg.gov.lanmerel.parking.data.NotificationsGroup;
import sg.gov.lanmerel.parking.ui.notifications.MessageListFragment;

import model.PaymentMethodStatus;
import model.TransactionType;

public final class NotificationsGroupObserver implements Observer {
    /**
     * Fixed at construction; 0 picks the Boolean branch, and any other value picks the
     * payment-status branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MessageListFragment f$0;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        MessageListFragment messageListFragment = this.f$0;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i2 = MessageListFragment.DEFAULT_FLAGS;
                // Only false clears the selection; true leaves selectedGroup unchanged.
                if (!booleanValue) {
                    messageListFragment.selectedGroup.setValue(null);
                    return;
                }
                return;
            default:
                PaymentMethodStatus paymentMethodStatus = (PaymentMethodStatus) obj;
                MutableLiveData<NotificationsGroup> groupLiveData = messageListFragment.selectedGroup;
                NotificationsGroup notificationsGroup = null;
                // A null status or NO_PAYMENT_METHODS leaves notificationsGroup null, so the
                // selection is cleared.
                if (paymentMethodStatus != null) {
                    if (paymentMethodStatus == PaymentMethodStatus.PAYMENT_METHOD_EXPIRED) {
                        // Builds a one-item "important" group whose notification id is the epoch
                        // seconds from LocalDateTime.now() read at ZoneOffset.UTC, with a
                        // status-specific message, flag false and type CREDIT_CARD.
                        notificationsGroup = new NotificationsGroup(messageListFragment.getString(R.string.notifications_group_label_important), Collections.singletonList(new Notification(String.valueOf(LocalDateTime.now().toInstant(ZoneOffset.UTC).getEpochSecond()), messageListFragment.getString(R.string.notification_card_expired_message), false, TransactionType.CREDIT_CARD, null)));
                    } else if (paymentMethodStatus == PaymentMethodStatus.PAYMENT_METHOD_EXPIRING) {
                        notificationsGroup = new NotificationsGroup(messageListFragment.getString(R.string.notifications_group_label_important), Collections.singletonList(new Notification(String.valueOf(LocalDateTime.now().toInstant(ZoneOffset.UTC).getEpochSecond()), messageListFragment.getString(R.string.notification_card_expiring_message), false, TransactionType.CREDIT_CARD, null)));
                    } else if (paymentMethodStatus != PaymentMethodStatus.NO_PAYMENT_METHODS) {
                        // Any other status throws before selectedGroup is touched.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                groupLiveData.setValue(notificationsGroup);
                return;
        }
    }

    public /* synthetic */ NotificationsGroupObserver(MessageListFragment messageListFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = messageListFragment;
    }
}

/*
 * Asks a NotificationsViewModel to refresh its banner whenever the observed LiveData emits,
 * whatever the value.
 */
package notifications;

import androidx.lifecycle.Observer;

import sg.gov.lanmerel.parking.ui.notifications.NotificationsViewModel;

public final class NotificationsRefreshObserver implements Observer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ NotificationsViewModel f$0;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        NotificationsViewModel notificationsViewModel = this.f$0;
        // Both branches call updateBanner, so neither $r8$classId nor obj changes what happens.
        switch (i) {
            case 0:
                notificationsViewModel.updateBanner();
                return;
            default:
                notificationsViewModel.updateBanner();
                return;
        }
    }

    public /* synthetic */ NotificationsRefreshObserver(NotificationsViewModel notificationsViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = notificationsViewModel;
    }
}

package sg.gov.lanmerel.parking.ui.notifications;

import ui.auth.routing.GeneratedComponentActivity;

/**
 * Hilt base of NotificationsActivity: the shared generated activity base, in its notifications variant.
 */
public abstract class Hilt_NotificationsActivity extends GeneratedComponentActivity {
    public Hilt_NotificationsActivity() {
        super(4);
    }
}

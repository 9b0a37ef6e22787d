/*
 * Asks for the POST_NOTIFICATIONS permission when a dialog button that uses this listener is
 * pressed. Kind 0 casts the host to MainActivity and uses request code 300. Any other kind casts
 * the host to NotificationsActivity and uses 200, so each host gets its own code back in its
 * permission result. The which argument is not read, so every button wired to this listener asks.
 */
package mainactivity;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import sg.gov.lanmerel.parking.ui.main.MainActivity;
import sg.gov.lanmerel.parking.ui.notifications.NotificationsActivity;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity dialog;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.dialog;
                int i = MainActivity.DEFAULT_STATE;
                mainActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 300);
                break;
            }
            default: {
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.dialog;
                int i = NotificationsActivity.DEFAULT_STATE;
                notificationsActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 200);
                break;
            }
        }
    }

    public PermissionClickListener(AppCompatActivity dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}

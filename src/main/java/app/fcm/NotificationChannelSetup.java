package app.fcm;

import android.content.Context;

import java.util.Map;

/**
 * The app's notification channel: created once at start, then used to show notifications.
 */
public interface NotificationChannelSetup {

    void createChannel();

    /**
     * Shows a notification built from data ("title", "body") under id; a later one with the same id
     * replaces it.
     */
    void notify(Context context, int id, Map<String, String> data);
}

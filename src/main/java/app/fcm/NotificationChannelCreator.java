/*
 * Registers the app's single notification channel on Android 8.0 and newer, and posts
 * notifications that NotificationFactory builds from a data map. On those versions createChannel
 * must run before notify so the notification has a channel to go to.
 */
package app.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Map;

import notifications.NotificationFactory;

import sg.gov.lanmerel.parking.R;

/**
 * 오레오 이상일 경우 알림 채널을 생성한다.
 */
public final class NotificationChannelCreator implements NotificationChannelSetup {

    /**
     * The ID of the app's notification channel.
     */
    public static final String CHANNEL_ID = "CLOUD_MESSAGES_CHANNEL_ID_PARKING_SESSIONS";

    public final NotificationManager notificationManager;

    public final Context context;

    public NotificationChannelCreator(Context context) {
        this.context = context;
        // The manager is resolved once, from the constructor's context; notify takes its own
        // context for building the notification but still posts through this manager.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 해당 빌드의 오레오 이상일 경우 알림 채널을 생성한다.
     */
    @Override
    public final void createChannel() {
        // NotificationChannel exists only from API 26, so older devices skip the block and no
        // channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = this.context.getString(R.string.cloud_messaging_channel_name);
            String description = this.context.getString(R.string.cloud_messaging_channel_description);
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            // Calling this again with the same CHANNEL_ID does not add a second channel, because
            // the platform keeps one channel per id.
            this.notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public final void notify(Context context, int id, Map<String, String> data) {
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        this.notificationManager.notify(id, new NotificationFactory(context).create(data));
    }
}

package notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import app.fcm.NotificationChannelCreator
import sg.gov.lanmerel.parking.R

/**
 * Builds a notification on the app's channel from a message's data: "title" and "body".
 */
class NotificationFactory(private val context: Context) {

    fun create(data: Map<String, String>): Notification =
        NotificationCompat.Builder(context, NotificationChannelCreator.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .build()
}

/*
 * Background worker that shows one notification from its input data and then records which
 * notification type arrived. Missing title or body values fall back to the channel's name and
 * description strings. After notifying, it maps "notification_type" through DataKey.map and stores
 * "true" in that preference. It always returns success, so WorkManager never retries it.
 */
package sg.gov.lanmerel.parking.notificationManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.prefs.DataSource
import app.fcm.NotificationChannelSetup
import java.time.LocalDateTime
import java.time.ZoneOffset
import sg.gov.lanmerel.parking.R
import model.DataKey

class NotificationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val notificationManager: NotificationChannelSetup,
    private val repository: DataSource
) :
    CoroutineWorker(appContext, workerParams) {
    private val defaultTitle =
        appContext.resources.getString(R.string.cloud_messaging_channel_name)
    private val defaultBody =
        appContext.resources.getString(R.string.cloud_messaging_channel_description)

    override suspend fun doWork(): Result {
        val title = inputData.getString("title") ?: defaultTitle
        val body = inputData.getString("body") ?: defaultBody

        // Notification id uses timestamp
        val id = LocalDateTime.now().toInstant(ZoneOffset.UTC).epochSecond.toInt()

        notificationManager.notify(
            appContext,
            id,
            mapOf("title" to title, "body" to body)
        )

        // Store "true" for the preference matching the notification type
        val notificationType = inputData.keyValueMap["notification_type"].toString()
        // When the type is absent, toString() gives "null", and the lookup skips any key with no
        // match.
        DataKey.map[notificationType]?.let { dataKey ->
            repository.setPreference(dataKey, true.toString())
        }

        return Result.success()
    }

}

/*
 * Runs NotificationWorker once with a title, a body and a notification type as input. Checks that
 * it posts one notification on the app channel and stores "true" under the matching preference
 * key. The custom WorkerFactory gives the worker the same channel creator and preference
 * repository that the test checks afterwards, so the stored flag is visible to the final
 * assertion.
 */
package sg.gov.lanmerel.parking.notificationManager

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.fcm.NotificationChannelCreator
import app.prefs.PreferenceRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.DataKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationWorkerTest {

    @Test
    fun reminderIsShownAndItsTypeMarkedAsNotified() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val channel = NotificationChannelCreator(context)
        // Created first, so that the channel exists when the worker posts to it.
        channel.createChannel()
        val preferences = PreferenceRepository(context)
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                NotificationWorker(appContext, workerParameters, channel, preferences)
        }
        // The type is passed as the DataKey's string value; the final assertion expects the worker
        // to mark that same key.
        val worker = TestListenableWorkerBuilder<NotificationWorker>(context)
            .setInputData(workDataOf("title" to "Card expiring", "body" to "Update your card", "notification_type" to DataKey.EXPIRING_CARD.value))
            .setWorkerFactory(factory)
            .build()

        // doWork is called directly on the test thread, so it runs once without WorkManager's
        // scheduling.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // single fails unless exactly one notification was posted.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(NotificationChannelCreator.CHANNEL_ID, posted.channelId)
        assertEquals("Card expiring", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Update your card", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        // Read back through the repository instance that the worker was given.
        assertEquals("true", preferences.observeKey(DataKey.EXPIRING_CARD).first())
    }
}

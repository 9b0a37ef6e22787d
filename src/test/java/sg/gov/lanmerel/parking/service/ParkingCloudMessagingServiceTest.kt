/*
 * Drives ParkingCloudMessagingService and the FCM token job under Robolectric against the stub
 * server. The first test hands the service a push intent and checks the notification it posts. The
 * second signs a user up and in, registers them with a card and a plate, and loads their info. It
 * then gives the service a new token and checks that the server sends a later parking event to
 * that token. The third points the server property at a closed port and expects the token job to
 * yield null. registered confirms the pool account with the code from the stub outbox and sets up
 * the Stripe customer and card before creating the backend user.
 */
package sg.gov.lanmerel.parking.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponentImpl
import app.fcm.FetchFcmTokenJob
import app.fcm.MessagingModule
import app.fcm.NotificationChannelCreator
import app.myinfo.FetchUserInfoAction
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import com.amazonaws.mobile.client.AWSMobileClient
import dagger.hilt.android.EntryPointAccessors
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import stubclient.StubClient
import stubclient.StubClient.json

/** Push as Android runs it: a new device token for the signed-in user, and an incoming message. */
@RunWith(RobolectricTestRunner::class)
class ParkingCloudMessagingServiceTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun aMessageReceivedIsShownOnTheAppChannelWithItsTitleAndBody() {
        // The push as Google Play services hands it to the service: its data as extras.
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("title", "Payment")
            .putExtra("body", "\$1.20 was charged to your card for parking SJA1001A.")
            .putExtra("from", "sender")
        // create and then startCommand, with flags 0 and start id 1, deliver the intent the way
        // Android starts a service.
        Robolectric.buildService(ParkingCloudMessagingService::class.java, push).create().startCommand(0, 1)

        // single fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(NotificationChannelCreator.CHANNEL_ID, shown.channelId)
        assertEquals("Payment", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("\$1.20 was charged to your card for parking SJA1001A.",
            shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aNewTokenIsRegisteredForTheSignedInUserAndGetsTheirMessages() {
        // Starts the stub server unless the one that parking.server points at is still this
        // host's.
        AppHost.server()
        // The entry point is cast to the generated component, so that its providers can be reached
        // directly.
        val component = EntryPointAccessors.fromApplication(app,
            ParkingCloudMessagingService.MessagingEntryPoint::class.java) as ApplicationComponentImpl
        val repository = component.moshiProvider.get() as MyInfoRepository
        runBlocking {
            registered(repository, "93330001", "SJM1001A")
            // The signed-in user as the app keeps it, handed over on the main thread: run its looper
            // while the action runs.
            assertTrue(AppHost.awaitRunningMainLooper(async(repository.dispatcher, block = FetchUserInfoAction(repository))) is ApiSuccess)
        }

        val service = Robolectric.buildService(ParkingCloudMessagingService::class.java).create().get()
        // The service does its work in child jobs of service.job. The loop below waits until none
        // are left, running the main looper so that anything posted there also runs.
        service.onNewToken("fcm-token-93330001")
        val end = System.currentTimeMillis() + 20_000
        while (service.job.children.any()) {
            // Fails the test if the child jobs are still running after 20 seconds.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The server now pushes the user's events to that device.
        StubClient.`object`("visits", json("vehicle", "SJM1001A", "carParkId", "AM14"), null)
        // The stub server's record of messages sent to this token; the visit just made should
        // produce exactly one.
        val messages = StubClient.call("fcm/messages?token=fcm-token-93330001", null, null) as JSONArray
        assertEquals(1, messages.length())
        // Only the start of the body is checked.
        assertTrue(messages.getJSONObject(0).getJSONObject("data").getString("body").startsWith("SJM1001A started parking"))
    }

    @Test
    fun aTokenThatCannotBeHadGivesNone() {
        // No server answers, so the token task fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Saved so that the finally block can put it back. The port came from a socket that use
        // has already closed, so nothing listens there.
        val server = System.getProperty("parking.server")
        System.setProperty("parking.server", "http://localhost:$closedPort/")
        try {
            // Outside runBlocking's scope, so an error that the main looper throws ends the test.
            val token = CoroutineScope(Dispatchers.IO).async { FetchFcmTokenJob(MessagingModule())() }
            // The main looper runs while the job is awaited; null is the expected result when no
            // token can be had.
            assertNull(runBlocking { AppHost.awaitRunningMainLooper(token) })
        } finally {
            // Restores the earlier value, or clears the property if it had none, so that
            // AppHost.server and later tests see the original setting.
            if (server == null) System.clearProperty("parking.server") else System.setProperty("parking.server", server)
        }
    }

    /** Signs a new user up and in, and registers them with the backend with a card and vehicle. */
    private suspend fun registered(repository: MyInfoRepository, username: String, plate: String) {
        val client = AWSMobileClient.getInstance()
        client.signUp(username, "Secret-pass-1", mapOf("name" to "Tan Ah Kow"))
        // The stub server keeps the sign-up messages; the last entry holds the newest confirmation
        // code.
        val outbox = StubClient.call("outbox?to=$username", null, null) as JSONArray
        client.confirmSignUp(username, outbox.getJSONObject(outbox.length() - 1).getString("code"))
        client.signIn(username, "Secret-pass-1")
        val bearer = "Bearer " + client.tokens.accessToken.tokenString
        // The returned customer id and client secret are both used below.
        val stripe = repository.api.createStripeUser("", bearer)
        val card = StubClient.`object`("stripe/payment_methods",
            json("number", "4242424242424242", "exp_month", 12, "exp_year", 2099, "cvc", "123"), null).getString("id")
        // The card is confirmed against the setup intent's client secret before createUser refers
        // to both the customer and the card.
        StubClient.`object`("stripe/setup_intents/confirm", json("client_secret", stripe.clientSecret, "payment_method", card), null)
        // The single plate goes in as a one-element list.
        repository.api.createUser("", bearer, CreateUserRequest(stripe.customerId, card, null, listOf(plate), false, username, "Tan Ah Kow"))
    }
}

/*
 * Robolectric tests that check, against the stub server, what the messages screen lists, what a
 * tap on it opens and what it shows when loading fails. Each test signs a user in and changes
 * server or preference state. It then opens the screen from the main toolbar; openMessages does
 * this by launching MainActivity, clicking the item and taking the activity that the click
 * started. Compose content is read through composeNodes, which forces a draw so Compose lays out,
 * then gathers semantics nodes from every RootForTest view; composeTexts and tap build on it.
 */
package sg.gov.lanmerel.parking.ui.notifications

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceRepository
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Tasks
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.DisputeCategory
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.remoteDataSource.api.request.AddDisputeRequest
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import model.DataKey
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.AppHost.signedIn
import sg.gov.lanmerel.parking.ParkingApplication
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.main.MainActivity
import stubclient.StubClient
import stubclient.StubClient.json

/**
 * The messages screen from the main toolbar and the token the main screen registers;
 * the push service itself is in service/ParkingCloudMessagingServiceTest.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val app get() = ApplicationProvider.getApplicationContext<ParkingApplication>()

    @Before
    fun start() {
        AppHost.server()
        AppHost.onboardingSeen()
    }

    /**
     * Builds a new Retrofit client on every read, aimed at the URL in the system property
     * parking.api.url; if that property is unset, the !! throws a NullPointerException before any
     * call is made.
     */
    private val api: ParkingApi get() = Retrofit.Builder().baseUrl(System.getProperty("parking.api.url")!!)
        .addConverterFactory(MoshiConverterFactory(Moshi.Builder().build())).build().create(ParkingApi::class.java)

    /** The main screen, then the messages screen from its toolbar. */
    private fun openMessages(): Pair<MainActivity, NotificationsActivity> {
        val main = AppHost.launch() as MainActivity
        shadowOf(main).clickMenuItem(R.id.action_messages_icon)
        // The cast throws ClassCastException if AppHost.follow hands back any activity other than
        // a NotificationsActivity.
        return main to AppHost.follow(main) as NotificationsActivity
    }

    /**
     * The Compose nodes on screen after a frame: Compose lays out what changed when the window
     * draws, which Robolectric does only when asked.
     */
    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val window = activity.window.decorView
        // Drawing into a bitmap the size of the decor view makes the window draw, so Compose lays
        // out; Bitmap.createBitmap throws IllegalArgumentException if the window still has zero
        // width or height.
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        AppHost.idle()
        // Depth-first walk that collects each View that is a RootForTest; the first branch wins,
        // so the walk never descends into a root's own children.
        fun roots(v: View): List<RootForTest> = when {
            v is RootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /**
     * A node's Text property is a list, so one node may give several strings, and nodes without
     * text give none through orEmpty.
     */
    private fun composeTexts(activity: Activity): List<String> = composeNodes(activity)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun tap(activity: Activity, text: String) {
        // The text must match whole and exactly, and the click action must sit on the same node,
        // so a text inside a clickable parent is not found; on no match the error lists every text
        // on screen.
        val node = composeNodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: throw AssertionError("no \"$text\" to tap in ${composeTexts(activity)}")
        // The click's Boolean result is ignored; idle lets what the click started run before the
        // test reads the screen.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    @Test
    fun serverEventsShowGroupedAndTheBadgeCountsTheUnread() {
        signedIn("93340001", "SJN1001A")
        StubClient.call("visits", json("vehicle", "SJN1001A", "carParkId", "AM14"), null)
        // The card-expired reminder went out: its banner joins the notifications.
        runBlocking { PreferenceRepository(app).setPreference(DataKey.EXPIRY_CARD, "true") }
        val (main, messages) = openMessages()
        assertTrue(main.notificationBadge.isVisible)

        val shown = composeTexts(messages)
        assertTrue(shown.toString(), shown.containsAll(listOf("NOTIFICATIONS", "REPORTS", "Today")))
        assertTrue(shown.toString(), shown.any { it.startsWith("SJN1001A started parking") })
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.notifications_group_label_important),
            app.getString(R.string.notification_card_expired_message))))

        // The main screen registered this device's token: the user's next event is pushed to it.
        val token = runBlocking(Dispatchers.IO) { Tasks.await(FirebaseMessaging.getInstance(null).token) }
        // This first read is not checked; only the read after the next visit is, and its first
        // entry must name the vehicle.
        StubClient.call("fcm/messages?token=$token", null, null)
        StubClient.call("visits", json("vehicle", "SJN1001A"), null)
        val pushed = StubClient.call("fcm/messages?token=$token", null, null) as JSONArray
        assertTrue(pushed.toString(), pushed.getJSONObject(0).getJSONObject("data").getString("body").contains("SJN1001A"))
    }

    @Test
    fun aFiledDisputeShowsInReportsAndOpens() {
        val bearer = signedIn("93340002", "SJN2001A")
        val visit = StubClient.`object`("visits", json("vehicle", "SJN2001A", "carParkId", "AM14",
            "entry", "2024-03-04T10:00:00", "exit", "2024-03-04T12:00:00"), null).getString("id")
        runBlocking {
            // The dispute is filed on the server for the visit above and for the user id that
            // getUserInfo returns, before the screen opens, so the screen's first load can include
            // it.
            api.addDispute("", bearer, api.getUserInfo("", bearer).guid,
                AddDisputeRequest(visit, "", "93340002", "tan@example.com", "Charged twice", DisputeCategory.PAYMENT))
        }

        val (_, messages) = openMessages()
        tap(messages, "REPORTS")
        assertTrue(composeTexts(messages).toString(), composeTexts(messages).containsAll(listOf("Payment", "Sent")))
        tap(messages, "Payment")
        val detail = AppHost.texts(messages)
        assertTrue(detail.toString(), detail.containsAll(listOf("Payment", "Charged twice")))
    }

    @Test
    fun aFailedLoadOpensTheErrorDialog() {
        val bearer = signedIn("93340003", "SJN3001A")
        // The main screen starts while the user still exists; only the messages load that follows
        // meets the deleted user.
        val main = AppHost.launch() as MainActivity
        // The server no longer knows the user by the time the messages open.
        runBlocking { api.deleteUser("", bearer, api.getUserInfo("", bearer).guid) }
        shadowOf(main).clickMenuItem(R.id.action_messages_icon)
        val messages = AppHost.follow(main) as NotificationsActivity

        assertTrue(composeTexts(messages).contains(app.getString(R.string.notifications_placeholder_title)))
        // The failure must show both as the placeholder title in Compose and as the dialog
        // destination in the activity's navigation graph.
        assertEquals(R.id.dest_dialog, messages.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }
}

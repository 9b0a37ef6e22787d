/*
 * Starts the app from its launcher through AppHost with an account already seeded on the stub
 * server. It then checks the main activity's vehicle tab, its sheets, the reminders, the offline
 * banner, and what happens when the session ends or the server fails. start makes sure the stub
 * server runs, marks onboarding as seen, and swaps in WorkManager's test driver with a synchronous
 * executor, so scheduled reminder work runs inline. signedIn seeds the account with the plates
 * given and returns its bearer. Other server states are set through StubClient routes or by
 * reflection on the stub server's fields. sheet finds the dialog fragment that the vehicle tab
 * shows, and the tests read its dialog window.
 */
package sg.gov.lanmerel.parking.ui.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Spanned
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.CognitoAuthRepository
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.databinding.RegistrationButtonsBinding
import app.databinding.SignInBaseBinding
import app.parking.ui.HomeInfoFragment
import app.parking.ui.WhereCanUseFragment
import app.ui.nav.EmailLinkSpan
import com.amazonaws.mobile.client.AWSMobileClient
import com.squareup.moshi.Moshi
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.AppHost.click
import sg.gov.lanmerel.parking.AppHost.signedIn
import sg.gov.lanmerel.parking.AppHost.texts
import sg.gov.lanmerel.parking.ParkingApplication
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import sg.gov.lanmerel.parking.ui.auth.AuthActivity
import sg.gov.lanmerel.parking.ui.auth.AuthHost
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment
import stubclient.StubClient
import stubclient.StubClient.json
import ui.auth.routing.AuthDestination

/** The main screen from the launcher, for a user who is already signed in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Looked up on each access, so it always gives the application of the current test's sandbox.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ParkingApplication>()

    @Before
    fun start() {
        AppHost.server()
        // Onboarding was seen; the reminders run on WorkManager's test driver.
        AppHost.onboardingSeen()
        // Built from the app's own WorkManager configuration, with only the executor replaced.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).build())
    }

    /** The sheet the vehicle tab shows over itself. */
    private fun sheet(main: MainActivity): DialogFragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("TAG_VEHICLES") as DialogFragment

    private fun launchMain(): MainActivity = AppHost.launch() as MainActivity

    @Test
    fun visitShowsAsActiveSessionWithItsRatesPerDay() {
        signedIn("92220001", "SJB1001A")
        // The visits route starts a parking visit for the plate at car park TPM2 before launch, so
        // the tab must open on an active session.
        StubClient.call("visits", json("vehicle", "SJB1001A", "carParkId", "TPM2"), null)
        val main = launchMain()

        assertEquals("SJB1001A", main.binding!!.toolbar.title)
        val tab = texts(main.window.decorView)
        assertTrue(tab.toString(), tab.any { it.startsWith("Car park: ") && it.contains("Toa Payoh") })
        assertTrue(tab.toString(), tab.contains(app.getString(R.string.reminder_prompt_free_session, 15)))

        // Clicks the view whose text is the parking-rates label, which opens the rates in the
        // vehicle tab's sheet.
        click(main.window.decorView, app.getString(R.string.layout_parking_rates))
        val rates = sheet(main).dialog!!.window!!.decorView
        assertTrue(texts(rates).toString(), texts(rates).contains("$1.20 per 30 min"))
        // The last page is the public holiday's.
        rates.findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(7, false)
        AppHost.idle()
        assertTrue(texts(rates).toString(), texts(rates).contains(app.getString(R.string.parking_rate_day_public_holiday)))
    }

    @Test
    fun sheetSwitchesTheVehicleOfTheTab() {
        signedIn("92220002", "SJB2001A", "SJB2002B")
        val main = launchMain()
        // The lowest plate is selected first; the toolbar's switch button opens the sheet.
        assertEquals("SJB2001A", main.binding!!.toolbar.title)
        main.findViewById<View>(R.id.button_switch_account)!!.performClick()
        AppHost.idle()
        val list = sheet(main).dialog!!.window!!.decorView
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("SJB2001A", "SJB2002B")))

        click(list, "SJB2002B")
        // The title is read right after the click with no idle in between, so the switch must take
        // effect at once.
        assertEquals("SJB2002B", main.binding!!.toolbar.title)
    }

    @Test
    fun userTheServerNoLongerKnowsGoesToRegistration() {
        // Seeded with no plate, the launch must end in AuthActivity with the post-sign-in
        // registration destination.
        signedIn("92220003")
        val auth = AppHost.launch()
        assertTrue(auth is AuthActivity)
        assertEquals(AuthDestination.DEST_REGISTRATION_POST_SIGNED_IN, auth.intent.getSerializableExtra("KEY_DESTINATION"))
    }

    @Test
    fun sessionTheServerEndedLogsOut() {
        // signedIn returns the header form, so "Bearer " is stripped to give the route the raw
        // token it ends.
        val bearer = signedIn("92220010", "SJB1001K")
        // The sign-in service ends the session (a sign-out elsewhere); the app still holds its token.
        StubClient.call("cognito/signOut", json(), bearer.removePrefix("Bearer "))
        // Logged out to the sign-in screens, not sent to registration.
        val auth = AppHost.launch()
        assertTrue(auth is AuthActivity)
        // No destination extra is what separates this logout from the registration case above.
        assertEquals(null, auth.intent.getSerializableExtra("KEY_DESTINATION"))
    }

    @Test
    fun expiringCardPostsAReminder() {
        // The card expiry is set to the current month, which decides which of the two reminders is
        // due now.
        signedIn("92220004", "SJB4001D", cardExpiry = YearMonth.now())
        launchMain()

        // The payment methods arrive from a background thread, which a busy machine may delay.
        var work = WorkManager.getInstance(app).getWorkInfosByTag("notification_tag").get()
        // Up to twenty rounds of idling, each re-reading the work list until two entries are
        // scheduled.
        repeat(20) { if (work.size < 2) { AppHost.idle(); work = WorkManager.getInstance(app).getWorkInfosByTag("notification_tag").get() } }
        assertEquals(2, work.size)
        // The card expires this month: the "expiring" reminder is due at once, the "expired" one later.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Titles are compared as a set, so only the expiring reminder may have been posted,
        // however many times.
        assertEquals(setOf(app.getString(R.string.notification_payment_expiring_title)),
            posted.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) }.toSet())
    }

    @Test
    fun goingOfflineShowsTheBanner() {
        signedIn("92220005", "SJB5001E")
        val main = launchMain()
        val banner = app.getString(R.string.layout_no_internet_connection)
        // The banner must be absent while online, so that the later check shows it was the
        // disconnect that brought it up.
        assertTrue(!texts(main.window.decorView).contains(banner))

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(1)
        // Both the active network info and the registered callbacks report the loss, so the app
        // sees it whichever one it reads.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        AppHost.idle()
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).contains(banner))
    }

    @Test
    fun infoSheetsOpenFromTheVehicleTab() {
        signedIn("92220006", "SJB6001F")
        val main = launchMain()
        click(main.window.decorView, app.getString(R.string.layout_what_is_parking))
        // sheet is looked up again on each call, so after the dismiss and idle the same tag must
        // resolve to WhereCanUseFragment.
        assertTrue(sheet(main) is HomeInfoFragment)
        assertTrue(texts(sheet(main).dialog!!.window!!.decorView).contains(app.getString(R.string.layout_what_is_parking_body)))
        sheet(main).dismiss()
        AppHost.idle()

        click(main.window.decorView, app.getString(R.string.layout_where_can_use))
        assertTrue(sheet(main) is WhereCanUseFragment)
        assertTrue(texts(sheet(main).dialog!!.window!!.decorView).contains(app.getString(R.string.layout_where_can_use_body)))
    }

    @Test
    fun sessionEndedWhileAwayLogsOutOnResume() {
        signedIn("92220007", "SJB7001G")
        val main = launchMain()
        // The sign-in session ends (expires) while the app is in the background.
        AWSMobileClient.getInstance().signOut()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        AppHost.idle()
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun unreachableBackendShowsTheErrorDialogWithItsMailLink() {
        signedIn("92220008", "SJB8001H")
        val api = System.getProperty("parking.api.url")
        // The API is pointed at a loopback port for this launch, and the old value is restored in
        // finally because the system property is shared by later tests.
        System.setProperty("parking.api.url", "http://127.0.0.1:9/")
        try {
            val main = launchMain()
            val dialog = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<HdbDialogFragment>().single()
            val body = dialog.binding.titleView
            // The mail link is the EmailLinkSpan inside the dialog's title text. Clicking it must
            // start a chooser whose EXTRA_INTENT carries the mail with the hdb_email_address
            // recipient.
            val link = (body.text as Spanned).getSpans(0, body.text.length, EmailLinkSpan::class.java).single()
            link.onClick(body)
            val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf(app.getString(R.string.hdb_email_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        } finally {
            System.setProperty("parking.api.url", api)
        }
    }

    /** The user's vehicle entry in the stub server's own state, which no route changes at will. */
    private fun serverVehicle(plate: String): Any {
        // Reflection reads the server's "api" field and its "users" map, whose values each hold a
        // "vehicles" map keyed by plate. firstNotNullOf throws if no user has the plate.
        val users = (AppHost.server().get("api")!!.get("users") as Map<*, *>).values
        return users.firstNotNullOf { (it!!.get("vehicles") as Map<*, *>)[plate] }
    }

    /**
     * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
     * is not found and throws NoSuchFieldException.
     */
    private fun Any.get(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    private fun Any.set(name: String, value: Any?) = javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

    @Test
    fun statusSheetAfterSignInRetriesAFailedVehicleAndKeepsIt() {
        // Here the number is given in +65 form, while the sign-in form below gets the spaced local
        // number.
        signedIn("+6592220009", "SJB9001J")
        // The server's registration failed for a reason other than "already registered".
        serverVehicle("SJB9001J").run { set("status", "FAILED"); set("errorCode", "200.1") }
        // Signing in through the form (AuthHost signs out first) shows the statuses on the main screen.
        val main = with(AuthHost()) {
            waitAt(R.id.dest_auth_landing)
            click(binding<RegistrationButtonsBinding>().firstButton)
            waitAt(R.id.dest_sign_in_user)
            val form = binding<SignInBaseBinding>()
            type(form.signInInclude.usernameInput, "9222 0009")
            type(form.signInInclude.passwordInput, "Secret-pass-1")
            click(form.buttonsInclude.primaryButton)
            // The auth activity finishing marks the hand-off, and AppHost.follow then gives the
            // activity it started, cast to MainActivity.
            waitFor("the main screen") { activity.isFinishing }
            AppHost.follow(activity) as MainActivity
        }
        // After a sign-in through the form, the sheet must be the vehicle list with the statuses;
        // the cast fails otherwise.
        val list = (sheet(main) as VehicleListFragment).dialog!!.window!!.decorView
        assertTrue(texts(list).toString(), texts(list).contains(app.getString(R.string.failed_link)))

        click(list, app.getString(R.string.layout_try_again))
        // Registered again, and still the user's.
        assertEquals("SUCCESS", serverVehicle("SJB9001J").get("status"))
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("SJB9001J", app.getString(R.string.successfully_linked))))
    }
}

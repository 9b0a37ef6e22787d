/*
 * Drives the main screen's view models through the real repositories against a stub server that is
 * started before each test and stopped after it. Each test first builds a signed-in user,
 * registered with the backend through registered when a card is needed, and then calls one entry
 * point of a view model. Coroutines launched in viewModelScope resume on the main looper, so
 * awaitUntil pumps that looper until the awaited LiveData value appears. The tests then check the
 * resulting LiveData values, and for feedback and deletion they also check what the server itself
 * now holds.
 */
package sg.gov.lanmerel.parking.ui.main

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.auth.CognitoAuthRepository
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.deleteaccount.PerformDeleteLambda
import app.fcm.MessagingModule
import app.keys2.DefaultKeyProvider
import app.myinfo.MyInfoRepository
import app.myinfo.ParkingRepositoryImpl
import app.myinfo.ParkingViewModel
import app.myinfo.PaymentRepositoryImpl
import app.myinfo.VehicleRepositoryImpl
import app.prefs.PreferenceRepository
import app.result.ApiSuccess
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.squareup.moshi.Moshi
import gi.FeedbackViewModel
import java.net.URL
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mainactivity.UserInfoCoroutine
import model.DeleteStatus
import model.LogoutReason
import model.VehicleStatus
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountLoadingViewModel
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel
import stubclient.StubClient
import stubclient.StubClient.json
import stubserver.StubServer
import ui.vehicle.retryVehicle

/** Rules of the main screen's view models, through the real repositories against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelsTest {
    private lateinit var server: StubServer
    private lateinit var api: ParkingApi
    private lateinit var auth: CognitoAuthRepository
    private lateinit var myInfo: MyInfoRepository
    /**
     * One key provider, passed to every repository the tests build.
     */
    private val keys = DefaultKeyProvider()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // A new server instance for each test; stop shuts it down again after the test.
        server = StubServer.start(0, "stubs/data/carparks.json")
        // The base URL comes from the parking.api.url system property, and the !! makes a missing
        // property fail here rather than inside Retrofit.
        api = Retrofit.Builder().baseUrl(System.getProperty("parking.api.url")!!)
            .addConverterFactory(MoshiConverterFactory(Moshi.Builder().build())).build()
            .create(ParkingApi::class.java)
        auth = CognitoAuthRepository(Dispatchers.IO, AuthClientHolder(), AuthCoroutineHolder())
        // The same auth, api and keys go into every repository built below, so all of them act for
        // whichever user is signed in at the time.
        myInfo = MyInfoRepository(auth, api, keys)
        // Amplify is configured once per test sandbox, by whichever test class comes first.
        if (Amplify.Auth.plugins.isEmpty()) {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(app)
        }
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper until [done] holds (the view models' coroutines resume on it). */
    private fun awaitUntil(done: () -> Boolean) {
        // A wall-clock deadline of 20 s. Each pass idles the main looper and then sleeps 20 ms,
        // which gives background calls to the server time to finish and post their results.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signUpAndIn(username: String) {
        val client = AWSMobileClient.getInstance()
        client.signUp(username, "Secret-pass-1", mapOf("name" to "Tan Ah Kow"))
        // The server's outbox for the username lists the messages sent to it, and the last entry
        // holds the newest confirmation code.
        val outbox = StubClient.call("outbox?to=$username", null, null) as JSONArray
        client.confirmSignUp(username, outbox.getJSONObject(outbox.length() - 1).getString("code"))
        client.signIn(username, "Secret-pass-1")
    }

    /** A signed-in user registered with the backend, with a card valid to the end of [expMonth]/[expYear]. */
    private fun registered(username: String, expMonth: Int, expYear: Int, vararg plates: String): String = runBlocking {
        signUpAndIn(username)
        // The token is fetched once and carried by every backend call below, so they all act for
        // this user.
        val bearer = auth.getBearerToken()
        // createStripeUser returns the customer id and the setup intent's client secret, which the
        // next two steps need.
        val stripe = api.createStripeUser("", bearer)
        // exp_month and exp_year set the card's expiry, and the reminder test later derives its
        // delays from that expiry.
        val card = StubClient.`object`("stripe/payment_methods",
            json("number", "4242424242424242", "exp_month", expMonth, "exp_year", expYear, "cvc", "123"), null).getString("id")
        // The setup intent is confirmed with the new card before createUser is given the card id.
        StubClient.`object`("stripe/setup_intents/confirm", json("client_secret", stripe.clientSecret, "payment_method", card), null)
        // Returns the backend's guid for the new user, which the tests use as a session id or a
        // user id.
        api.createUser("", bearer, CreateUserRequest(stripe.customerId, card, null, plates.toList(), false, username, "Tan Ah Kow")).guid
    }

    /**
     * myInfo is shared with the test, so checks on myInfo.getUserInfo see what this view model
     * loaded.
     */
    private fun mainViewModel() = MainActivityViewModel(myInfo, VehicleRepositoryImpl(auth, api, keys),
        PaymentRepositoryImpl(auth, api, keys, PreferenceRepository(app)), MessagingModule())

    @Test
    fun sessionCheckSendsAUserTheBackendDoesNotKnowToRegistration() {
        // The user is signed up and in with Cognito but never sent to createUser, so the backend
        // has no record of them.
        signUpAndIn("92220001")
        val model = mainViewModel()

        model.doSessionCheckCoroutine()

        // Only the state is awaited; the checks then require the not-found reason and a false
        // event.
        awaitUntil { model.stateLive.value != null }
        assertEquals(LogoutReason.USER_INFO_NOT_FOUND, model.stateLive.value)
        assertEquals(false, model.eventLive.value)
    }

    @Test
    fun theUsersCardsAreSyncedAfterTheSessionCheckAndGiveTheReminderDelays() {
        val now = YearMonth.now()
        registered("92220002", now.monthValue, now.year)
        val model = mainViewModel()
        // These no-op observers make both LiveData active. LiveData built with Transformations or
        // MediatorLiveData computes values only while it is observed, so without them the later
        // wait could time out.
        model.balanceLive.observeForever { }
        model.titleLive.observeForever { }
        // The session check finds the user; the sign-in event (MainObserver) then starts the sync.
        model.doSessionCheckCoroutine()
        awaitUntil { model.eventLive.value == true && myInfo.getUserInfo() != null }

        // UserInfoCoroutine runs in the view model's own scope, so its work resumes on the main
        // looper that awaitUntil pumps.
        model.viewModelScope.launch { UserInfoCoroutine(model).invoke(this) }

        awaitUntil { model.detailLive.value == false && model.titleLive.value != null }
        // The card runs to the end of this month: "expired" is due then, "expiring" 30 days before
        // (at once when that has passed).
        val expired = model.balanceLive.value as Long
        // Seconds until the card expires, at most 31 days × 86,400 s = 2,678,400.
        assertTrue(expired in 1..31L * 24 * 3600)
        // Example: with 10 days left, expired is 864,000, and the expiring delay is max(864,000 −
        // 2,592,000, 0) = 0, so that reminder fires at once.
        assertEquals(maxOf(expired - 30L * 24 * 3600, 0), model.titleLive.value)
    }

    @Test
    fun tryAgainOnAFailedVehicleRegistersItAgainInsteadOfDeletingIt() {
        val first = registered("92220003", 12, 2099, "SJB1001A")
        // Registered to the first user, so the second user's copy fails.
        val second = registered("92220004", 12, 2099, "SJB1001A")
        // Each sign-in changes whose token the next getBearerToken call carries. First the plate's
        // owner deletes its copy to free the plate, and then the second user acts.
        AWSMobileClient.getInstance().signIn("92220003", "Secret-pass-1")
        runBlocking { api.deleteVehicle("", auth.getBearerToken(), first, "SJB1001A") }
        AWSMobileClient.getInstance().signIn("92220004", "Secret-pass-1")
        // The repository is pointed at the second user's guid before it loads anything.
        val vehicles = VehicleRepositoryImpl(auth, api, keys).apply { userId = second }
        // single() fails unless exactly one vehicle is listed. That vehicle is FAILED because the
        // plate was still held when it was registered.
        val failed = runBlocking { (vehicles.loadVehicles() as ApiSuccess).data.single() }
        assertEquals(VehicleStatus.FAILED, failed.registrationStatus)
        val model = VehicleViewModel(myInfo, ParkingViewModel(auth, api, keys), vehicles,
            PaymentRepositoryImpl(auth, api, keys, PreferenceRepository(app)), PreferenceRepository(app))

        // retryVehicle is awaited inside runBlocking, so its results are checked straight away,
        // without awaitUntil.
        runBlocking { retryVehicle(model, failed) }

        assertEquals(true, model.removeVehicleResult.value)
        // The same plate is now SUCCESS, so the retry registered the vehicle again and kept it.
        assertEquals(listOf("SJB1001A" to VehicleStatus.SUCCESS), vehicles.vehiclesFlow.value!!.map { it.plateNumber to it.registrationStatus })
    }

    @Test
    fun feedbackTypedReachesTheServer() {
        val guid = registered("92220006", 12, 2099)
        // The session id set here is the guid whose feedback list is read back below.
        myInfo.sessionId = guid
        val model = FeedbackViewModel(myInfo)

        model.submitFeedback("Payment", "The rate shown was wrong.")

        // The wait stops on either outcome, so a failed submit ends it early and then shows up as
        // a failed check on the server's list.
        awaitUntil { model.submitted.value == true || model.error.value != null }
        // The feedback list is read straight from the server with a plain GET that carries the
        // signed-in user's token.
        val sent = URL(System.getProperty("parking.api.url") + "users/$guid/feedback").openConnection().run {
            setRequestProperty("x-api-key", "")
            setRequestProperty("Authorization", runBlocking { auth.getBearerToken() })
            JSONArray(getInputStream().bufferedReader().readText())
        }
        assertEquals("Payment", sent.getJSONObject(0).getString("category"))
        assertEquals("The rate shown was wrong.", sent.getJSONObject(0).getString("message"))
    }

    @Test
    fun deletingTheAccountRemovesTheUserFromTheServerAndTheSignInPool() {
        myInfo.sessionId = registered("92220005", 12, 2099)
        val model = DeleteAccountLoadingViewModel(myInfo, VehicleRepositoryImpl(auth, api, keys),
            PaymentRepositoryImpl(auth, api, keys, PreferenceRepository(app)), ParkingViewModel(auth, api, keys),
            ParkingRepositoryImpl(auth, api, keys))

        // What the loading screen starts on DELETE_IN_PROGRESS.
        model.deleteStatus.value = DeleteStatus.DELETE_IN_PROGRESS
        model.viewModelScope.launch { PerformDeleteLambda(model).invoke(this) }

        // Both terminal states end the wait, so a failed deletion fails the check below instead of
        // timing out.
        awaitUntil { model.deleteStatus.value == DeleteStatus.SUCCEEDED || model.deleteStatus.value == DeleteStatus.FAILED }
        assertEquals(DeleteStatus.SUCCEEDED, model.deleteStatus.value)
        assertEquals(false, model.deleteSucceeded.value)
        // The Cognito user is gone as well, so signing in with the old credentials throws.
        assertTrue(runCatching { AWSMobileClient.getInstance().signIn("92220005", "Secret-pass-1") }.isFailure)
    }
}

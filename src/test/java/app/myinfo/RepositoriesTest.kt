/*
 * Runs the user, vehicle, parking and payment repositories end to end against a stub server seeded
 * with car park data. They reach it through a Retrofit ParkingApi built on Moshi. Accounts are
 * made through AWSMobileClient and the stub outbox. registered() goes further: it creates the
 * card-service customer, attaches a card and creates the backend user, so each test starts from
 * the state it needs. Each test uses its own number, and the stub server is restarted around every
 * test. Lambdas and actions are run on the repository's own dispatcher with withContext or async.
 */
package app.myinfo

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.test.core.app.ApplicationProvider
import app.auth.CognitoAuthRepository
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.error.ApiException
import app.keys2.DefaultKeyProvider
import app.prefs.DataSource
import app.prefs.PreferenceRepository
import app.result.ApiSuccess
import app.result.Failure
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.DataKey
import model.VehicleStatus
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.data.BillSummary
import sg.gov.lanmerel.parking.data.BillsGroup
import sg.gov.lanmerel.parking.data.ParkingSession
import sg.gov.lanmerel.parking.data.PaymentMethod
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import stubclient.StubClient
import stubclient.StubClient.json
import stubserver.StubServer

/** The repositories against the stub server, signed in through the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private lateinit var server: StubServer
    private lateinit var api: ParkingApi
    private lateinit var auth: CognitoAuthRepository
    private val keys = DefaultKeyProvider()

    @Before
    fun start() {
        server = StubServer.start(0, "stubs/data/carparks.json")
        // The base URL comes from the parking.api.url system property; if it is unset, the !!
        // throws before the test body runs.
        api = Retrofit.Builder().baseUrl(System.getProperty("parking.api.url")!!)
            .addConverterFactory(MoshiConverterFactory(Moshi.Builder().build())).build()
            .create(ParkingApi::class.java)
        auth = CognitoAuthRepository(Dispatchers.IO, AuthClientHolder(), AuthCoroutineHolder())
    }

    @After
    fun stop() = server.stop()

    private fun signUpAndIn(username: String) {
        val client = AWSMobileClient.getInstance()
        client.signUp(username, "Secret-pass-1", mapOf("name" to "Tan Ah Kow"))
        // These usernames are digits only, so unlike the plus-prefixed numbers they go into the
        // query without URL encoding; the last outbox entry, whatever its kind, is taken as the
        // code this sign-up sent.
        val outbox = StubClient.call("outbox?to=$username", null, null) as JSONArray
        client.confirmSignUp(username, outbox.getJSONObject(outbox.length() - 1).getString("code"))
        client.signIn(username, "Secret-pass-1")
    }

    /** A card made by the card service and attached to the customer through a setup intent. */
    private fun card(clientSecret: String, expYear: Int): String {
        // expYear is the only field that varies between cards: 2099 gives a card that stays valid
        // for the expiry checks later on.
        val card = StubClient.`object`("stripe/payment_methods",
            json("number", "4242424242424242", "exp_month", 12, "exp_year", expYear, "cvc", "123"), null).getString("id")
        StubClient.`object`("stripe/setup_intents/confirm", json("client_secret", clientSecret, "payment_method", card), null)
        return card
    }

    /** Signs a new user up and registers it with the backend directly; returns guid and customer. */
    private suspend fun registered(username: String, vararg plates: String): Pair<String, String> {
        signUpAndIn(username)
        val bearer = auth.getBearerToken()
        // The bearer token of the user just signed in authorises both calls, and the card-service
        // customer must exist first, because createUser needs its customerId and a card attached
        // through its client secret.
        val stripe = api.createStripeUser("", bearer)
        // The plates are registered with the user at creation, which is how the vehicle test makes
        // a number already taken by another account.
        val guid = api.createUser("", bearer, CreateUserRequest(stripe.customerId, card(stripe.clientSecret, 2099),
            null, plates.toList(), false, username, "Tan Ah Kow")).guid
        return guid to stripe.customerId
    }

    @Test
    fun createsUserAndWaitsForRegistration() = runBlocking {
        signUpAndIn("91110001")
        val repository = MyInfoRepository(auth, api, keys)
        // TokenFetchLambda yields the customer id and client secret that the card attachment and
        // CreateUserLambda need, so it must run first.
        val stripe = (withContext(repository.dispatcher, TokenFetchLambda(repository)) as ApiSuccess).data

        val created = withContext(repository.dispatcher,
            CreateUserLambda(repository, stripe.customerId, card(stripe.clientSecret, 2099), listOf("SJA1001A"), false))

        val guid = (created as ApiSuccess).data
        // The action hands the user over on the main thread: run its looper while the action runs.
        val user = (AppHost.awaitRunningMainLooper(async(repository.dispatcher, block = FetchUserInfoAction(repository))) as ApiSuccess).data
        // The fetched user has the guid returned by creation and the customer made above, is the
        // one cached for getUserInfo, and stateFlow reads false afterwards.
        assertEquals(guid, user.guid)
        assertEquals(stripe.customerId, user.stripeCustomerId)
        assertEquals(user, repository.getUserInfo())
        assertEquals(false, repository.stateFlow.value)
    }

    @Test
    fun addsListsAndDeletesVehiclesAndRefusesOneRegisteredElsewhere() = runBlocking {
        // The first user takes SJA2001A at creation, so it is already registered when the second
        // user, created with no plates, tries to add it.
        registered("91110002", "SJA2001A")
        val (guid, _) = registered("91110003")
        val vehicles = VehicleRepositoryImpl(auth, api, keys).apply { userId = guid }

        assertTrue(vehicles.addVehicles(listOf("SJA2002B"), false) is ApiSuccess)
        // Adding updates the cached flow at once with a PENDING entry, while the server's own list
        // reports the same plate as SUCCESS.
        assertEquals(VehicleStatus.PENDING, vehicles.vehiclesFlow.value!!.single().registrationStatus)
        assertEquals(listOf("SJA2002B" to VehicleStatus.SUCCESS),
            (vehicles.loadVehicles() as ApiSuccess).data.map { it.plateNumber to it.registrationStatus })

        // The first user's vehicle: the server refuses it and the cached list stays as it was.
        val taken = vehicles.addVehicles(listOf("SJA2001A"), false) as Failure
        assertEquals(400, (taken.error as ApiException).errorCode)
        assertEquals("Vehicle SJA2001A is already registered.", (taken.error as ApiException).error!!.errorId)
        assertEquals(listOf("SJA2002B"), vehicles.vehiclesFlow.value!!.map { it.plateNumber })

        // Deleting empties both the cached flow and the server list, leaving empty lists rather
        // than null.
        assertTrue(vehicles.deleteVehicle("SJA2002B") is ApiSuccess)
        assertEquals(emptyList<Any>(), vehicles.vehiclesFlow.value)
        assertEquals(emptyList<Any>(), (vehicles.loadVehicles() as ApiSuccess).data)
    }

    @Test
    fun visitShowsAsStatusThenInHistoryAndBills() = runBlocking {
        val (guid, _) = registered("91110004", "SJA3001C")
        val parking = ParkingViewModel(auth, api, keys).apply { currentKey = guid }
        // The stub records an entry for the plate at car park TPM2, so the status fetch shows one
        // current visit.
        StubClient.call("visits", json("vehicle", "SJA3001C", "carParkId", "TPM2", "entry", "2025-03-10T10:00"), null)

        val status = (withContext(parking.dispatcher, FetchListAction(parking)) as ApiSuccess).data.single()
        assertEquals("SJA3001C", status.vehicleNumber)
        assertEquals("TPM2", status.location!!.carParkId)

        // 70 minutes at $1.20 a started half hour.
        StubClient.call("visits", json("vehicle", "SJA3001C", "exit", "2025-03-10T11:10"), null)
        // After the exit the visit is no longer current: the status list is empty and the visit
        // moves into history.
        assertEquals(emptyList<Any>(), (withContext(parking.dispatcher, FetchListAction(parking)) as ApiSuccess).data)
        // Refresh with no key and a load size of 10 fetches the first page; the one session fits
        // in it, so nextKey is null.
        val history = DataSourceFactory(parking, 2)().load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        val session = history.data.single() as ParkingSession
        // Entry 10:00 to exit 11:10 is 70 minutes, which starts three half hours: 3 × 1.20 = 3.60.
        assertEquals("3.60", session.bill!!.amount)
        assertNull(history.nextKey)
        assertEquals(session, (parking.fetchSession(session.sessionId) as ApiSuccess).data)

        // The factory made with 1 groups bills by month, so the March visit becomes a March 2025
        // group holding one bill of the same amount.
        val bills = DataSourceFactory(parking, 1)().load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        val month = bills.data.single() as BillsGroup
        assertEquals("March 2025", month.date)
        assertEquals("3.60", (month.bills.single() as BillSummary).amount)
    }

    @Test
    fun listsAndAddsPaymentMethods() = runBlocking {
        val (guid, customerId) = registered("91110005")
        val removed = mutableListOf<DataKey>()
        // A recording DataSource: observeKey always emits null and removeKey collects keys, so the
        // test can check which reminder flags were cleared and in what order.
        val payments = PaymentRepositoryImpl(auth, api, keys, object : DataSource {
            override fun observeKey(key: DataKey) = flowOf<String?>(null)
            override suspend fun setPreference(key: DataKey, value: String) {}
            override suspend fun removeKey(key: DataKey) { removed += key }
        }).apply { userId = guid; this.customerId = customerId }

        // Registration attached one card, so one method is listed before the add.
        assertEquals(1, (payments.fetchPaymentMethods() as ApiSuccess).data.size)
        val next = StubClient.`object`("stripe/payment_methods",
            json("number", "5555555555554444", "exp_month", 1, "exp_year", 2020, "cvc", "123"), null).getString("id")

        // The card added here expired in January 2020.
        assertTrue(payments.addPaymentMethod(next) is ApiSuccess)
        // Adding a card clears both reminder flags, the expiry flag before the expiring one.
        assertEquals(listOf(DataKey.EXPIRY_CARD, DataKey.EXPIRING_CARD), removed)
        // The new card has expired, but the one valid to 2099 keeps the user covered.
        assertEquals(2, payments.eventFlow.value!!.size)
        assertTrue(payments.earliestExpiryTime.value!! > 0 && payments.latestExpiryTime.value!! > 0)
    }

    @Test
    fun anExpiredCardGetsTheExpiredReminderOnly() = runBlocking {
        // The real preference store is used and no user is registered, because the card list is
        // set directly and only checkExpiringCards runs.
        val payments = PaymentRepositoryImpl(auth, api, keys, PreferenceRepository(ApplicationProvider.getApplicationContext()))
        payments.paymentMethodsFlow.value = listOf(PaymentMethod("pm_1", "visa", "4444", 1, 2020))

        PaymentRepositoryImpl.checkExpiringCards(payments)

        // For a card already past its expiry, balance replays a single 0 and
        // oldestRemainingMinutes emits nothing.
        assertEquals(listOf(0L), payments.balance.replayCache)
        assertTrue(payments.oldestRemainingMinutes.replayCache.isEmpty())
    }

    @Test
    fun logOutKeepsTheAccountAndDeleteUserRemovesIt() = runBlocking {
        // Amplify is configured once per test sandbox, by whichever test class comes first.
        if (Amplify.Auth.plugins.isEmpty()) {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(ApplicationProvider.getApplicationContext())
        }
        val (guid, _) = registered("91110006")
        val repository = MyInfoRepository(auth, api, keys).apply { sessionId = guid }

        // Logging out keeps the account: the user signs in again and is known by the guid again.
        assertTrue(repository.revokeSession() is ApiSuccess)
        assertNull(repository.sessionId)
        AWSMobileClient.getInstance().signIn("91110006", "Secret-pass-1")
        // revokeSession cleared sessionId, so it is set to the guid again before deleteUser.
        repository.sessionId = guid

        assertTrue(repository.deleteUser() is ApiSuccess)
        // deleteUser removes the pool account too: the direct sign-in now throws, and runCatching
        // turns that into a failure.
        assertTrue(runCatching { AWSMobileClient.getInstance().signIn("91110006", "Secret-pass-1") }.isFailure)
    }
}

/*
 * Tests the auth view models directly, without screens. Each test creates pool users through
 * AWSMobileClient, sets a view model's fields, calls its action, and pumps the main looper until
 * its observed values change. start brings up a StubServer, configures Amplify only when no auth
 * plugin is added yet, and builds the repositories over a Retrofit ParkingApi at parking.api.url;
 * stop shuts the server after each test. Codes are read back from the stub's outbox, taking the
 * last entry of the wanted kind. The registration test confirms the card by hand, runs
 * SignUpRegisterTask, and then checks the backend with the same bearer token.
 */
package sg.gov.lanmerel.parking.ui.auth.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.CognitoAuthRepository
import app.auth.tasks.SignUpRegisterTask
import app.auth.tasks.StripeConfirmSetupIntentParam
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.keys2.DefaultKeyProvider
import app.model.ForgotPasswordState
import app.myinfo.MyInfoRepository
import app.myinfo.ParkingRepositoryImpl
import app.myinfo.ParkingViewModel
import app.myinfo.PaymentRepositoryImpl
import app.myinfo.VehicleRepositoryImpl
import app.prefs.PreferenceRepository
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.squareup.moshi.Moshi
import compose.NavigationTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import stubclient.StubClient
import stubclient.StubClient.json
import stubserver.StubServer

/** What the sign-in, password-reset and registration jobs send to the user pool and the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelsTest {
    private lateinit var server: StubServer
    private lateinit var auth: CognitoAuthRepository
    private lateinit var repository: MyInfoRepository

    @Before
    fun start() {
        server = StubServer.start(0, null)
        // Amplify is configured once per test sandbox, by whichever test class comes first.
        if (Amplify.Auth.plugins.isEmpty()) {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(ApplicationProvider.getApplicationContext())
        }
        val api = Retrofit.Builder().baseUrl(System.getProperty("parking.api.url")!!)
            .addConverterFactory(MoshiConverterFactory(Moshi.Builder().build())).build()
            .create(ParkingApi::class.java)
        // One auth repository is shared by MyInfoRepository and, through signInViewModel, by every
        // repository the sign-in view model is given.
        auth = CognitoAuthRepository(Dispatchers.IO, AuthClientHolder(), AuthCoroutineHolder())
        repository = MyInfoRepository(auth, api, DefaultKeyProvider())
    }

    @After
    fun stop() = server.stop()

    private fun code(username: String, kind: String): String {
        // The "+" is encoded as %2B so the query keeps it and is not decoded as a space:
        // "+6581230002" is sent as "%2B6581230002".
        val outbox = StubClient.call("outbox?to=" + username.replace("+", "%2B"), null, null) as JSONArray
        // The last entry of the given kind is used, so a resent code wins over an earlier one.
        // last throws NoSuchElementException if none of that kind was sent.
        return (0 until outbox.length()).map { outbox.getJSONObject(it) }.last { it.getString("kind") == kind }.getString("code")
    }

    private fun signUp(username: String, password: String) {
        val client = AWSMobileClient.getInstance()
        client.signUp(username, password, mapOf("name" to "Tan Ah Kow"))
        // Confirming with the CONFIRM_SIGN_UP code is what lets the user sign in later, both in
        // the view models and through AWSMobileClient.
        client.confirmSignUp(username, code(username, "CONFIRM_SIGN_UP"))
    }

    /** Runs the main looper until the view model's coroutines have set what [done] waits for. */
    private fun waitFor(done: () -> Boolean) {
        // The wait fails with "timed out" after twenty seconds. Each round idles the main looper
        // so posted results are delivered, then sleeps so work on IO threads can finish.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * All repositories share repository.api and the shared auth repository, while each gets its
     * own DefaultKeyProvider.
     */
    private fun signInViewModel() = SignInViewModel(repository, VehicleRepositoryImpl(auth, repository.api, DefaultKeyProvider()),
        PaymentRepositoryImpl(auth, repository.api, DefaultKeyProvider(), PreferenceRepository(ApplicationProvider.getApplicationContext())),
        ParkingViewModel(auth, repository.api, DefaultKeyProvider()), ParkingRepositoryImpl(auth, repository.api, DefaultKeyProvider()), null)

    @Test
    fun signInSendsCountryCodeAndNumberWithThePassword() {
        signUp("+6581230001", "Secret-pass-1")
        val viewModel = signInViewModel()
        viewModel.username.value = "8123 0001"
        viewModel.password.value = "Secret-pass-1"

        viewModel.signIn()

        // Signed in, but the backend does not know the user yet: registration goes on.
        waitFor { viewModel.navigation.value != null }
        assertEquals(NavigationTarget.ADD_VEHICLE_LANDING, viewModel.navigation.value)
        assertEquals("+6581230001", AWSMobileClient.getInstance().username)
    }

    @Test
    fun forgotPasswordSendsTheTypedNameThenSetsTheNewPassword() {
        signUp("+6581230002", "Secret-pass-1")
        val viewModel = ForgotPasswordViewModel(repository, null)
        // The eight digits are appended to whatever prefix countryCode starts with. The cast fails
        // the test if that value is not a String.
        viewModel.countryCode.value = (viewModel.countryCode.value as String) + "81230002"

        viewModel.submit()
        // The state is read from email as it stands. The RESET_PASSWORD code is fetched only after
        // VERIFY, once the submit has sent it.
        waitFor { viewModel.email.value == ForgotPasswordState.VERIFY }
        viewModel.nric.value = "New-password-2"
        viewModel.newPassword.value = "New-password-2"
        viewModel.confirmPassword.value = code("+6581230002", "RESET_PASSWORD")
        viewModel.resetPassword()

        waitFor { viewModel.email.value == ForgotPasswordState.DONE }
        // Signing in directly with the new password checks that the reset took effect. A failed
        // sign-in ends the test with the client's exception.
        AWSMobileClient.getInstance().signIn("+6581230002", "New-password-2")
    }

    @Test
    fun registrationConfirmsTheCardThenCreatesTheUserWithItsVehicles() {
        signUp("+6581230003", "Secret-pass-1")
        // Signed in first, so the view model's calls carry this user's bearer token.
        AWSMobileClient.getInstance().signIn("+6581230003", "Secret-pass-1")
        val viewModel = SignUpViewModel(repository, null)
        // The payment method is created on the stub beforehand, because loadStripeUser is expected
        // to put this same id into the setup-intent parameter.
        viewModel.paymentMethodId = StubClient.`object`("stripe/payment_methods",
            json("number", "4242424242424242", "exp_month", 12, "exp_year", 2099, "cvc", "123"), null).getString("id")

        viewModel.loadStripeUser()
        waitFor { viewModel.stripeSetupIntent.value != null }
        val intent = viewModel.stripeSetupIntent.value as StripeConfirmSetupIntentParam
        assertEquals(viewModel.paymentMethodId, intent.paymentMethodId)
        // What the card form does once paid: the card is set up for the new customer.
        StubClient.call("stripe/setup_intents/confirm", json("client_secret", intent.clientSecret, "payment_method", intent.paymentMethodId), null)
        // The task is invoked with the launched coroutine's scope on the main dispatcher. Its
        // completion is seen only through navigation reaching REGISTER_SUCCESS.
        GlobalScope.launch(Dispatchers.Main) {
            SignUpRegisterTask(viewModel, viewModel.stripeUser.customerId, viewModel.paymentMethodId, listOf("SJA9001A"))(this)
        }

        waitFor { viewModel.navigation.value == NavigationTarget.REGISTER_SUCCESS }
        val user = runBlocking { repository.api.getUserInfo("", auth.getBearerToken()) }
        // The backend user must carry the Stripe customer that the view model loaded, and exactly
        // the one plate passed to the task.
        assertEquals(viewModel.stripeUser.customerId, user.stripeCustomerId)
        assertEquals(listOf("SJA9001A"), runBlocking { repository.api.getVehicles("", auth.getBearerToken(), user.guid) }.map { it.plateNumber })
        // Unlike the first test, a fresh sign-in view model now finds the user on the backend, so
        // loadUser must reach DONE instead of ADD_VEHICLE_LANDING.
        val signIn = signInViewModel()
        signIn.loadUser()
        waitFor { signIn.navigation.value == NavigationTarget.DONE }
    }
}

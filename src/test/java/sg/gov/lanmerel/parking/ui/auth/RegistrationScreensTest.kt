/*
 * Covers the steps after sign-in through AuthHost against the stub server: adding plates by hand
 * or from the OblaVo page, reviewing them, entering a card and finishing registration. signedIn
 * creates a pool account and walks the sign-in form to the add-vehicle landing screen, where every
 * test starts. registerWithACard carries one plate through review, the card form and the pending
 * screen, and runs an optional hook while on the review screen. Calls made directly through a
 * Retrofit ParkingApi and StubClient set up another account's user on the server or read the
 * result back. Stripe.paid is set only around the tests that expect a paid setup, and is reset in
 * finally so it never carries into other tests.
 */
package sg.gov.lanmerel.parking.ui.auth

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.databinding.AbstractReviewBinding
import app.databinding.AddVehicleBaseBinding
import app.databinding.BaseMessageBinding
import app.databinding.RegistrationButtonsBinding
import app.databinding.SignInBaseBinding
import app.databinding.WebViewBaseBinding
import com.amazonaws.mobile.client.AWSMobileClient
import com.squareup.moshi.Moshi
import com.stripe.android.Stripe
import com.stripe.android.view.AddPaymentMethodActivity
import databinding.AddVehicleLandingBinding
import kotlinx.coroutines.runBlocking
import oblavo.OblaVoBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import sg.gov.lanmerel.parking.ui.auth.AuthHost.Companion.poolAccount
import stubclient.StubClient
import stubclient.StubClient.json
import java.net.URL

/** Adding vehicles and a card after sign-up, through the screens, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreensTest {
    /**
     * Built lazily from the parking.api.url system property, so the property must be set before
     * first use. The property being absent throws at the !!.
     */
    private val api: ParkingApi by lazy {
        Retrofit.Builder().baseUrl(System.getProperty("parking.api.url")!!)
            .addConverterFactory(MoshiConverterFactory(Moshi.Builder().build())).build().create(ParkingApi::class.java)
    }

    /** A new account, signed in through the sign-in screen, on the add-vehicle landing screen. */
    private fun signedIn(number: String): AuthHost {
        // The account is created in +65 form, but the sign-in form below is given only the eight
        // digits.
        poolAccount("+65$number", "Secret-pass-1")
        return AuthHost().apply {
            waitAt(R.id.dest_auth_landing)
            click(binding<RegistrationButtonsBinding>().firstButton)
            waitAt(R.id.dest_sign_in_user)
            val form = binding<SignInBaseBinding>()
            type(form.signInInclude.usernameInput, number)
            type(form.signInInclude.passwordInput, "Secret-pass-1")
            click(form.buttonsInclude.primaryButton)
            waitAt(R.id.dest_add_vehicle_landing)
        }
    }

    /**
     * Types the plate and taps add, then leaves the next screen for the caller to wait for: the
     * review screen, or the already-registered screen.
     */
    private fun AuthHost.addByHand(plate: String) {
        val form = binding<AddVehicleBaseBinding>()
        type(form.vehicleInput, plate)
        click(form.addButton)
    }

    @Test
    fun addsTwoPlatesByHandAndReviewsThem() = with(signedIn("92345601")) {
        // On the add-vehicle landing, buttonLeft leads to entry by hand, and buttonRight (used in
        // the OblaVo test) to the web view.
        click(binding<AddVehicleLandingBinding>().buttonLeft)
        waitAt(R.id.dest_add_vehicle)
        // The plate is typed in lower case, while the review is checked for "SJB1001A", so the
        // shown plate must come out upper-cased.
        addByHand("sjb1001a")
        waitAt(R.id.dest_vehicle_review)
        // Going back from the review to the add screen and adding a second plate must leave both
        // plates in the review list.
        activity.onBackPressed()
        waitAt(R.id.dest_add_vehicle)
        addByHand("SJB1002B")
        waitAt(R.id.dest_vehicle_review)
        // The row count is polled rather than read once, because the list may still be filling
        // when the destination is reached.
        waitFor("both rows") { binding<AbstractReviewBinding>().vehicleList.childCount == 2 }
        assertTrue(texts().containsAll(listOf("SJB1001A", "SJB1002B")))
    }

    @Test
    fun aPlateRegisteredToAnotherAccountShowsItsScreen() {
        // This runs before signedIn, because it signs another account in and out through
        // AWSMobileClient directly. The plate then belongs to that account's server user when this
        // account adds it.
        registeredElsewhere("92345699", "SJB2001C")
        with(signedIn("92345602")) {
            click(binding<AddVehicleLandingBinding>().buttonLeft)
            waitAt(R.id.dest_add_vehicle)
            addByHand("SJB2001C")
            waitAt(R.id.dest_vehicle_already_registered)
            assertTrue(texts().contains(activity.getString(R.string.error_vehicle_already_register_title)))
        }
    }

    @Test
    fun theOblaVoPageHandsItsPlatesToTheReview() = with(signedIn("92345603")) {
        // Location permission is granted on the shadow application before buttonRight opens the
        // OblaVo web view.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click(binding<AddVehicleLandingBinding>().buttonRight)
        waitAt(R.id.dest_oblavo_webview)
        val web = binding<WebViewBaseBinding>().webView
        // The web view must run JavaScript, load the URL from parking.oblavo.url, and send an
        // x-api-key header with that load.
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals(System.getProperty("parking.oblavo.url"), shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastAdditionalHttpHeaders.containsKey("x-api-key"))

        // The page, once the owner has given an NRIC, hands its message to the bridge.
        val page = URL(System.getProperty("parking.oblavo.url") + "/vehicles?nric=S1234567D").readText()
        // The non-greedy group takes the object literal after "var message = " up to the first
        // "};". The !! fails the test if the page has no such line.
        val message = Regex("var message = (\\{.*?\\});").find(page)!!.groupValues[1]
        (shadowOf(web).getJavascriptInterface("Android") as OblaVoBridge).postMessage(message)
        waitAt(R.id.dest_vehicle_review)
        waitFor("the page's vehicles") { binding<AbstractReviewBinding>().vehicleList.childCount == 2 }
        assertTrue(texts().containsAll(listOf("SBA1234A", "SGX5678B")))
    }

    /** One plate by hand, then the card form and the setup confirmation, as the card service answers. */
    private fun AuthHost.registerWithACard(plate: String, beforeCard: () -> Unit = {}) {
        click(binding<AddVehicleLandingBinding>().buttonLeft)
        waitAt(R.id.dest_add_vehicle)
        addByHand(plate)
        waitAt(R.id.dest_vehicle_review)
        // The hook runs while on the review screen, before continuing, so any server changes it
        // makes come before the card is entered.
        beforeCard()
        click(binding<AbstractReviewBinding>().continueButton)
        waitAt(R.id.dest_add_card_landing)
        // The add-card landing's primaryButton starts the card form as a separate activity, which
        // answerStartedActivity then handles.
        click(binding<BaseMessageBinding>().primaryButton)
        answerStartedActivity { form ->
            form as AddPaymentMethodActivity
            form.numberField.setText("4242424242424242")
            form.expiryField.setText("12/40")
            form.cvcField.setText("123")
            // Saving the filled form is what moves the flow on to the registration-pending screen.
            form.saveButton.performClick()
        }
        waitAt(R.id.dest_registration_pending)
        // The activity started after the pending screen is answered with no block.
        answerStartedActivity()
    }

    @Test
    fun anUnpaidRegistrationEndsOnTheErrorMessage() = with(signedIn("92345604")) {
        // Stripe.paid is false here, so this registration must end on the generic error dialog.
        registerWithACard("SJB3001D")
        waitAt(R.id.dest_dialog)
        assertTrue(texts().contains(activity.getString(R.string.error_generic_title)))
    }

    @Test
    fun aPaidRegistrationEndsOnSuccessWithTheUserAndVehiclesOnTheServer() {
        Stripe.paid = true
        try {
            with(signedIn("92345605")) {
                registerWithACard("SJB4001E")
                waitAt(R.id.dest_registration_success)
                // The bearer is the signed-in client's access token with a "Bearer " prefix. It is
                // passed with an empty first argument, as in the other direct API calls.
                val bearer = "Bearer " + AWSMobileClient.getInstance().tokens.accessToken.tokenString
                runBlocking {
                    val user = api.getUserInfo("", bearer)
                    // The user that the screens created must own exactly the one plate added by
                    // hand.
                    assertEquals(listOf("SJB4001E"), api.getVehicles("", bearer, user.guid).map { it.plateNumber })
                }
                // Signing in again now reaches the main screen.
                click(binding<BaseMessageBinding>().primaryButton)
                waitAt(R.id.dest_sign_in_user)
                val form = binding<SignInBaseBinding>()
                type(form.signInInclude.usernameInput, "92345605")
                type(form.signInInclude.passwordInput, "Secret-pass-1")
                click(form.buttonsInclude.primaryButton)
                // The main screen is a separate activity, so success is read from the class name
                // of the next intent the auth activity started.
                waitFor("the main screen") {
                    shadowOf(activity).peekNextStartedActivity()?.component?.className?.endsWith(".MainActivity") == true
                }
            }
        } finally {
            Stripe.paid = false
        }
    }

    /** Another account that registered the plate with the backend. */
    private fun registeredElsewhere(number: String, plate: String) {
        poolAccount("+65$number", "Secret-pass-1")
        // Signs in through the client directly, rather than through screens, so createdOnServer
        // can use this account's token. It signs out again before the test's own account signs in.
        AWSMobileClient.getInstance().signIn("+65$number", "Secret-pass-1")
        createdOnServer(number, plate)
        AWSMobileClient.getInstance().signOut()
    }

    /** The signed-in account's user, created on the server with a card and the plate. */
    private fun createdOnServer(number: String, plate: String) = runBlocking {
        // The Stripe customer is created through the backend. The card is then made and confirmed
        // against the stub's stripe routes with the customer's client secret, before createUser
        // links the customer, card, plate, number and name.
        val bearer = "Bearer " + AWSMobileClient.getInstance().tokens.accessToken.tokenString
        val stripe = api.createStripeUser("", bearer)
        val card = StubClient.`object`("stripe/payment_methods",
            json("number", "4242424242424242", "exp_month", 12, "exp_year", 2040, "cvc", "123"), null).getString("id")
        StubClient.`object`("stripe/setup_intents/confirm", json("client_secret", stripe.clientSecret, "payment_method", card), null)
        api.createUser("", bearer, CreateUserRequest(stripe.customerId, card, null, listOf(plate), false, "+65$number", "Lim Bee Leng"))
    }

    @Test
    fun aRegistrationTheServerRefusesEndsOnTheRegistrationErrorWithItsMailLink() {
        Stripe.paid = true
        try {
            with(signedIn("92345606")) {
                // The account's registration is finished elsewhere while this one enters its card.
                registerWithACard("SJB5001F") { createdOnServer("92345606", "SJB5001G") }
                waitAt(R.id.dest_registration_error)
                // Only part of the text is matched, because the mail-link body is inside a longer
                // text.
                assertTrue(texts().any { it.contains(activity.getString(R.string.error_generic_body_email_text)) })
            }
        } finally {
            Stripe.paid = false
        }
    }
}

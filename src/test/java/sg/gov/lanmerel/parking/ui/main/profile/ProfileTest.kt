/*
 * Walks the profile screens the way a user would. profile registers a fresh phone-number user with
 * Cognito, a Stripe card and the backend, launches the main screen and follows its profile icon
 * into ProfileActivity. Taps are matched by shown text and go to the top dialog when one is open,
 * and screen waits for a navigation destination before returning that screen's data binding. Each
 * test then checks its result on the server or on the auth client, not only on screen, using
 * waitFor to idle the main looper while background calls finish. Confirmation and verification
 * codes are read from the server's outbox.
 */
package sg.gov.lanmerel.parking.ui.main.profile

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ListView
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.databinding.AbstractReviewBinding
import app.databinding.AddVehicleBaseBinding
import app.databinding.ChangePasswordBindingBase
import app.databinding.UpdateMobileBaseBinding
import databinding.AddVehicleLandingBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.CognitoAuthRepository
import app.auth2.AuthClientHolder
import app.auth2.AuthCoroutineHolder
import app.prefs.PreferenceRepository
import com.amazonaws.mobile.client.AWSMobileClient
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.DataKey
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import com.stripe.android.view.AddPaymentMethodActivity
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import sg.gov.lanmerel.parking.ui.auth.AuthActivity
import sg.gov.lanmerel.parking.ui.main.MainActivity
import stubclient.StubClient
import stubclient.StubClient.json
import java.net.HttpURLConnection
import java.net.URL

/** The profile screens from the profile icon of the main screen, for a user registered on the stub server and signed in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val client get() = AWSMobileClient.getInstance()
    private lateinit var api: ParkingApi

    @Before
    fun server() {
        // The server is started through AppHost, and a direct Retrofit client to the same base URL
        // sets up users and checks what the server holds.
        AppHost.server()
        api = Retrofit.Builder().baseUrl(System.getProperty("parking.api.url")!!)
            .addConverterFactory(MoshiConverterFactory(Moshi.Builder().build())).build().create(ParkingApi::class.java)
    }

    /**
     * Builds a fresh repository on every call, so each request carries a token fetched at that
     * moment, after any sign-in or sign-out the test has already done.
     */
    private fun bearer() = runBlocking { CognitoAuthRepository(Dispatchers.IO, AuthClientHolder(), AuthCoroutineHolder()).getBearerToken() }

    private fun code(user: String, kind: String): String {
        // URL-encoding keeps the number's leading '+' from being read as a space in the query
        // string.
        val outbox = StubClient.call("outbox?to=" + java.net.URLEncoder.encode(user, "UTF-8"), null, null) as JSONArray
        // The newest message of the given kind wins, so older codes sent to the same number are
        // skipped. last throws if no message of that kind was sent.
        return (0 until outbox.length()).map { outbox.getJSONObject(it) }.last { it.getString("kind") == kind }.getString("code")
    }

    /** Registers the user with a card (expiring in expYear) on the stub server, signs in, and opens the profile from the main screen. */
    private fun profile(user: String, password: String = "Secret-pass-1", expYear: Int = 2099): ProfileActivity {
        // Sign-up is confirmed with the code from the outbox before sign-in, and the backend calls
        // below need the signed-in user's token.
        client.signUp(user, password, mapOf("name" to "Tan Ah Kow"))
        client.confirmSignUp(user, code(user, "CONFIRM_SIGN_UP"))
        client.signIn(user, password)
        runBlocking {
            // The Stripe customer comes first: its client secret confirms the card's setup intent,
            // and its customer id goes into createUser.
            val stripe = api.createStripeUser("", bearer())
            val card = StubClient.`object`("stripe/payment_methods",
                json("number", "4242424242424242", "exp_month", 12, "exp_year", expYear, "cvc", "123"), null).getString("id")
            StubClient.`object`("stripe/setup_intents/confirm", json("client_secret", stripe.clientSecret, "payment_method", card), null)
            // The user is registered with no vehicles, so the vehicle test starts from an empty
            // list.
            api.createUser("", bearer(), CreateUserRequest(stripe.customerId, card, null, listOf(), false, user, "Tan Ah Kow"))
            // The flag is written before launch, so it is already in preferences when the main
            // screen starts.
            PreferenceRepository(app).setPreference(DataKey.ONBOARDING, "true")
        }
        val main = AppHost.launch() as MainActivity
        // The menu click starts the next activity, which AppHost.follow returns. The cast fails if
        // anything other than ProfileActivity was started.
        shadowOf(main).clickMenuItem(R.id.action_profile_icon)
        return AppHost.follow(main) as ProfileActivity
    }

    /** Idles the main looper until the condition holds (background calls to the stub server). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // At most 200 rounds of idle, check and a 25 ms sleep, which is about 5 s of sleeping
        // before it fails with the label in the message.
        repeat(200) {
            AppHost.idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Taps the view showing text (or the row around it that takes the tap), in the window or the dialog on top. */
    private fun tap(activity: ProfileActivity, text: String) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The last DialogFragment in the nav host is taken as the one on top. When there is none,
        // or it has no dialog, the tap goes to the activity window.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog
        AppHost.click(dialog?.window?.decorView ?: activity.window.decorView, text)
    }


    @Test
    fun logOutSignsOutAndLeavesTheUser() {
        val profile = profile("+6582220001")
        // The row opens a confirmation dialog, which tap finds as the top DialogFragment.
        tap(profile, app.getString(R.string.profile_row_log_out))
        tap(profile, app.getString(R.string.profile_logout_dialog_primary_button))
        // peekNextStartedActivity leaves the started intent in place, so follow can still take it
        // next.
        waitFor("the auth screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == AuthActivity::class.java.name }
        assertTrue(AppHost.follow(profile) is AuthActivity)
        assertTrue(!client.isSignedIn)
        // The account is still there: it signs in and the backend knows it.
        client.signIn("+6582220001", "Secret-pass-1")
        // A non-empty guid shows the backend still holds the user after logout.
        assertTrue(runBlocking { api.getUserInfo("", bearer()) }.guid.isNotEmpty())
    }

    @Test
    fun aboutShowsTheVersion() {
        val profile = profile("+6582220007")
        tap(profile, app.getString(R.string.profile_row_about))
        assertTrue(AppHost.texts(profile).toString(), AppHost.texts(profile).contains("Version 1.0.0 (1)"))
    }

    @Test
    fun feedbackReachesTheServer() {
        val profile = profile("+6582220006")
        tap(profile, app.getString(R.string.profile_row_feedback))
        // The category field is the AutoCompleteTextView inside the TextInputLayout.
        val category = profile.findViewById<TextInputLayout>(R.id.input_categories)!!.editText as AutoCompleteTextView
        // Passing false sets the text without filtering the dropdown.
        category.setText("Payment", false)
        // The selection is delivered by calling the listener directly, with a ListView over the
        // field's own adapter as the parent, as a pick from the dropdown would be.
        category.onItemClickListener!!.onItemClick(ListView(profile).apply { adapter = category.adapter }, null, 2, 2)
        (profile.findViewById<TextInputLayout>(R.id.input_subcategories)!!.editText!!).setText("The gate did not open")
        // Idling lets the form take in both fields before submit is tapped.
        AppHost.idle()
        tap(profile, app.getString(R.string.layout_submit))
        val guid = runBlocking { api.getUserInfo("", bearer()) }.guid
        // Reads the user's feedback list straight from the server with the current token.
        fun feedback() = (URL(StubClient.root() + "users/$guid/feedback").openConnection() as HttpURLConnection).run {
            setRequestProperty("x-api-key", "key")
            setRequestProperty("Authorization", bearer())
            JSONArray(inputStream.reader().readText())
        }
        // Submitting finishes in the background, so the list is polled until an entry arrives.
        waitFor("the feedback") { feedback().length() > 0 }
        val sent = feedback().getJSONObject(0)
        assertEquals("Payment", sent.getString("category"))
        assertEquals("The gate did not open", sent.getString("message"))
    }

    @Test
    fun deleteAccountRemovesTheUserEverywhere() {
        val profile = profile("+6582220008")
        tap(profile, app.getString(R.string.profile_row_delete_account))
        // Both boxes are ticked, and idling lets the screen take in the change before the delete
        // button is tapped.
        profile.findViewById<CheckBox>(R.id.checkbox_item_1)!!.isChecked = true
        profile.findViewById<CheckBox>(R.id.checkbox_item_2)!!.isChecked = true
        AppHost.idle()
        tap(profile, app.getString(R.string.layout_delete_account))
        waitFor("the auth screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == AuthActivity::class.java.name }
        // The auth screen is started with the delete_acc extra set to true.
        assertTrue(shadowOf(app).peekNextStartedActivity()!!.getBooleanExtra("delete_acc", false))
        assertTrue(!client.isSignedIn)
        // The Cognito account is gone, so the old credentials fail.
        assertTrue(runCatching { client.signIn("+6582220008", "Secret-pass-1") }.isFailure)
        // The number signs up afresh, and the backend has no user for it.
        client.signUp("+6582220008", "Secret-pass-1", mapOf("name" to "Tan Ah Kow"))
        client.confirmSignUp("+6582220008", code("+6582220008", "CONFIRM_SIGN_UP"))
        client.signIn("+6582220008", "Secret-pass-1")
        // getUserInfo fails for the new account, which shows the deletion reached the backend as
        // well.
        assertTrue(runCatching { runBlocking { api.getUserInfo("", bearer()) } }.isFailure)
    }

    /**
     * Waits until the nav controller is at the destination, using the destination's resource name
     * as the timeout label. It then returns the data binding of that screen's fragment, cast
     * unchecked to T, and the !! fails if the view has no binding.
     */
    private fun <T : ViewDataBinding> ProfileActivity.screen(destination: Int): T {
        waitFor(resources.getResourceEntryName(destination)) { navController.currentDestination?.id == destination }
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }

    @Test
    fun addAndDeleteAVehicle() {
        val profile = profile("+6582220002")
        val guid = runBlocking { api.getUserInfo("", bearer()) }.guid
        // plates() asks the server, not the screen, for the user's plates.
        fun plates() = runBlocking { api.getVehicles("", bearer(), guid) }.map { it.plateNumber }
        tap(profile, app.getString(R.string.profile_row_vehicles))
        tap(profile, app.getString(R.string.layout_add_vehicle))
        // The landing screen's left button leads to the plate form.
        profile.screen<AddVehicleLandingBinding>(R.id.dest_add_vehicle_landing).buttonLeft.performClick()
        val form = profile.screen<AddVehicleBaseBinding>(R.id.dest_add_vehicle)
        form.vehicleInput.setText("SJB3001C")
        form.addButton.performClick()
        // Continue on the review screen submits the plate, and the list screen must be reached
        // before the server is polled.
        profile.screen<AbstractReviewBinding>(R.id.dest_vehicle_review).continueButton.performClick()
        profile.screen<ViewDataBinding>(R.id.dest_manage_vehicle_list)
        // The server must hold exactly this plate before the test waits for the row to show it.
        waitFor("the vehicle on the server") { plates() == listOf("SJB3001C") }
        waitFor("the row") { AppHost.texts(profile).contains("SJB3001C") }

        // findViewById returns the first delete button, which belongs to the only row.
        profile.findViewById<View>(R.id.imagebutton_delete_vehicle)!!.performClick()
        waitFor("the vehicle gone from the server") { plates().isEmpty() }
    }

    @Test
    fun listCardsAndAddOne() {
        val profile = profile("+6582220003")
        tap(profile, app.getString(R.string.profile_row_payment_methods))
        // The card added in profile shows by its last four digits.
        waitFor("the card on file") { AppHost.texts(profile).any { it.endsWith("ending 4242") } }
        // With a card on file, a tap on it opens the card form (the add row shows only without one).
        tap(profile, "visa ending 4242")
        var started: ShadowActivity.IntentForResult? = null
        // The card form is started for a result, and the captured request is kept so the form can
        // be started by hand and its result returned later.
        waitFor("the card form") { shadowOf(profile).nextStartedActivityForResult.also { started = it } != null }
        // Robolectric does not launch started activities by itself, so AppHost.start creates the
        // form from the captured intent.
        val form = AppHost.start(started!!.intent) as AddPaymentMethodActivity
        form.numberField.setText("5555555555554444")
        form.expiryField.setText("12/40")
        form.cvcField.setText("123")
        form.saveButton.performClick()
        // The form finishes once the card is saved.
        waitFor("the card form to finish") { form.isFinishing }
        // Hands the form's result code and data back to the profile as the answer to that request,
        // after which the profile lists the new card.
        shadowOf(profile).receiveResult(started!!.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // 4444 are the last four digits of the number typed into the form.
        waitFor("the card added") { AppHost.texts(profile).any { it.endsWith("ending 4444") } }
    }

    @Test
    fun changePasswordThenSignInWithTheNewOne() {
        val profile = profile("+6582220004")
        tap(profile, app.getString(R.string.profile_row_change_password))
        // The fields are the current password, the new one and its confirmation.
        val form = profile.screen<ChangePasswordBindingBase>(R.id.dest_change_password)
        form.emailEdit.setText("Secret-pass-1")
        form.oldPasswordEdit.setText("Secret-pass-2")
        // A confirmation that differs is refused.
        form.newPasswordEdit.setText("Secret-pass-3")
        AppHost.idle()
        // The button stays disabled while the third field differs from the second.
        assertFalse(form.toolbarBinding.primaryButton.isEnabled)
        // Once the fields match, the button is enabled after the next idle.
        form.newPasswordEdit.setText("Secret-pass-2")
        AppHost.idle()
        form.toolbarBinding.primaryButton.performClick()
        // Returning to the profile destination shows the change is done, and the sign-ins below
        // prove which password the account now holds.
        profile.screen<ViewDataBinding>(R.id.dest_profile)
        client.signOut()
        assertTrue(runCatching { client.signIn("+6582220004", "Secret-pass-1") }.isFailure)
        client.signIn("+6582220004", "Secret-pass-2")
        assertTrue(client.isSignedIn)
    }

    @Test
    fun changeMobileWithTheCode() {
        val profile = profile("+6582220009")
        tap(profile, app.getString(R.string.profile_row_mobile_number))
        val form = profile.screen<UpdateMobileBaseBinding>(R.id.dest_update_phone_number)
        form.numberInput.setText("+6582220010")
        AppHost.idle()
        // The primary button sends the typed number and moves on to the verification screen.
        form.includedButtons.primaryButton.performClick()
        val verify = profile.screen<UpdateMobileBaseBinding>(R.id.dest_verify_mobile_number)
        // A new number posted after the first bind reaches the message.
        verify.viewModel!!.mobileNumberSource.value = "+6582220011"
        verify.executePendingBindings()
        // 0011 is the tail of the number posted just above.
        assertTrue(verify.messageText.text.toString().contains("0011"))
        // The source is set back to the number typed on the previous screen before the code is
        // entered.
        verify.viewModel!!.mobileNumberSource.value = "+6582220010"
        // The code is the newest VERIFY_ATTRIBUTE message in the outbox of the account's original
        // number.
        verify.numberInput.setText(code("+6582220009", "VERIFY_ATTRIBUTE"))
        AppHost.idle()
        verify.includedButtons.primaryButton.performClick()
        profile.screen<ViewDataBinding>(R.id.dest_profile)
        client.signOut()
        // Sign-in works with the new number, and the phone_number attribute now matches it.
        client.signIn("+6582220010", "Secret-pass-1")
        assertTrue(client.isSignedIn)
        assertEquals("+6582220010", client.userAttributes["phone_number"])
    }
}

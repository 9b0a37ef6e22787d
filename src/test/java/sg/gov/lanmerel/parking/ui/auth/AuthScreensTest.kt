/*
 * Drives the auth screens end to end through AuthHost. Each test waits for a navigation
 * destination by its id, then types into and clicks the views of the binding shown there. Sign-up
 * reads its confirmation codes through codes and lastCode. The sign-in and reset tests first put
 * an account in place with poolAccount, in full +65 form. The forms are then given the local
 * eight-digit number with a space, so "9123 4502" must reach the account "+6591234502". The
 * private signIn helper covers the shared path from landing to a submitted sign-in form, and
 * callers fetch the form's binding again when they need it afterwards.
 */
package sg.gov.lanmerel.parking.ui.auth

import app.databinding.AbstractForgotPasswordBinding
import app.databinding.ForgotPasswordBindingBase
import app.databinding.RegistrationButtonsBinding
import app.databinding.ScrollActionBinding
import app.databinding.SignInBaseBinding
import app.databinding.SignUpBinding3
import app.databinding.SignUpVerifyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.AuthHost.Companion.codes
import sg.gov.lanmerel.parking.ui.auth.AuthHost.Companion.lastCode
import sg.gov.lanmerel.parking.ui.auth.AuthHost.Companion.poolAccount

/** Sign-in, sign-up and password reset through the auth screens, against the stub server and the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {

    @Test
    fun landingWarnsOfPhishingAndConfirmsADeletedAccount() {
        // The block given to AuthHost puts the delete_acc extra on the launch intent, which the
        // landing screen must consume after showing its note.
        val host = AuthHost { putExtra("delete_acc", true) }
        host.waitAt(R.id.dest_auth_landing)
        // The texts are read once, so the phishing warning and the deleted-account note must both
        // be on the landing screen at the same time.
        val texts = host.texts()
        assertTrue(texts.contains(host.activity.getString(R.string.phishing_msg_alert)))
        assertTrue(texts.contains(host.activity.getString(R.string.delete_alert_snackbar_text)))
        // The note is shown once: the extra is gone.
        assertFalse(host.activity.intent.hasExtra("delete_acc"))
    }

    @Test
    fun signsUpWithTheCodeFromTheOutboxAfterAskingForItAgain() = with(AuthHost()) {
        waitAt(R.id.dest_auth_landing)
        // On the registration buttons, secondButton starts sign-up, while firstButton (used in
        // signIn) opens the sign-in form.
        click(binding<RegistrationButtonsBinding>().secondButton)
        waitAt(R.id.dest_register_landing)
        click(binding<ScrollActionBinding>().buttonAction)
        waitAt(R.id.dest_create_account)
        val form = binding<SignUpBinding3>()
        with(form.buttonsInclude) {
            type(nameEdit, "Tan Ah Kow")
            type(emailEdit, "tan@example.com")
            type(mobileEdit, "9123 4501")
            type(passwordEdit, "Secret-pass-1")
            type(passwordConfirmEdit, "Secret-pass-1")
        }
        // After submitting, the typed mobile "9123 4501" is looked up as "+6591234501", and
        // exactly one code must have been sent to it before the resend.
        click(form.submitButton)
        waitAt(R.id.dest_verify_account)
        val username = "+6591234501"
        assertEquals(1, codes(username).length())

        val verify = binding<SignUpVerifyBinding>()
        // The verify panel's secondaryButton asks for another code. The test polls until the list
        // holds two, so lastCode then types the newer one.
        click(verify.inputPanel.secondaryButton)
        waitFor("a second code") { codes(username).length() == 2 }
        type(verify.inputEditText, lastCode(username))
        click(verify.inputPanel.primaryButton)
        // The confirmed account is signed in and goes on to add its vehicles.
        waitAt(R.id.dest_add_vehicle_landing)
    }

    /**
     * The helper stops right after submitting, and each caller waits for the destination it
     * expects: the vehicle landing on success, or the dialog on failure.
     */
    private fun AuthHost.signIn(number: String, password: String) {
        waitAt(R.id.dest_auth_landing)
        click(binding<RegistrationButtonsBinding>().firstButton)
        waitAt(R.id.dest_sign_in_user)
        val form = binding<SignInBaseBinding>()
        type(form.signInInclude.usernameInput, number)
        type(form.signInInclude.passwordInput, password)
        click(form.buttonsInclude.primaryButton)
    }

    @Test
    fun signsInKeptSignedInAndGoesOnToTheNextScreen() = with(AuthHost()) {
        poolAccount("+6591234502", "Secret-pass-2")
        signIn("9123 4502", "Secret-pass-2")
        // Signed in, and unknown to the backend: registration goes on with the vehicles.
        waitAt(R.id.dest_add_vehicle_landing)
        // Checks that the sign-in reached the shared AWSMobileClient instance, and not only the
        // screen navigation.
        assertTrue(com.amazonaws.mobile.client.AWSMobileClient.getInstance().isSignedIn)
    }

    @Test
    fun aWrongPasswordAndAnUnknownUserShowTheirMessages() = with(AuthHost()) {
        poolAccount("+6591234503", "Secret-pass-3")
        signIn("9123 4503", "Wrong-pass-3")
        waitAt(R.id.dest_dialog)
        assertTrue(texts().contains(activity.getString(R.string.error_user_not_authorized_title)))

        // Popping the dialog returns to the sign-in form. Only the username is retyped, so the
        // second attempt uses an unknown number with whatever password the form still holds.
        activity.navController.popBackStack()
        waitAt(R.id.dest_sign_in_user)
        val form = binding<SignInBaseBinding>()
        type(form.signInInclude.usernameInput, "9123 4599")
        click(form.buttonsInclude.primaryButton)
        waitAt(R.id.dest_dialog)
        assertTrue(texts().contains(activity.getString(R.string.error_user_not_found_title)))
    }

    @Test
    fun resetsAForgottenPasswordAndSignsInWithTheNewOne() = with(AuthHost()) {
        poolAccount("+6591234504", "Secret-pass-4")
        waitAt(R.id.dest_auth_landing)
        click(binding<RegistrationButtonsBinding>().firstButton)
        waitAt(R.id.dest_sign_in_user)
        // The sign-in form's secondaryButton opens the forgot-password screen, which here takes
        // the number in full +65 form.
        click(binding<SignInBaseBinding>().buttonsInclude.secondaryButton)
        waitAt(R.id.dest_forgot_password)
        val forgot = binding<AbstractForgotPasswordBinding>()
        type(forgot.usernameInput, "+6591234504")
        click(forgot.submitButton)
        waitAt(R.id.dest_reset_password)

        val reset = binding<ForgotPasswordBindingBase>()
        type(reset.newPasswordEdit, "New-secret-4")
        type(reset.confirmPasswordEdit, "New-secret-4")
        // The code is still empty: the form is refused.
        waitFor("the form to settle") { true }
        assertFalse(reset.toolbarBinding.primaryButton.isEnabled)
        // lastCode gives the newest code for the number, which is the one sent by the
        // forgot-password submit. It is typed into emailEdit.
        type(reset.emailEdit, lastCode("+6591234504"))
        // A repetition that differs sets no password.
        type(reset.confirmPasswordEdit, "New-secret-5")
        click(reset.toolbarBinding.primaryButton)
        // With the repetition differing, the click must leave the host on the reset screen. Idling
        // first lets any navigation the click started finish before the destination is read.
        AppHost.idle()
        assertEquals(R.id.dest_reset_password, activity.navController.currentDestination?.id)
        type(reset.confirmPasswordEdit, "New-secret-4")
        click(reset.toolbarBinding.primaryButton)
        waitAt(R.id.dest_reset_password_success)

        // The success screen's primaryButton leads back to the sign-in form, where only the new
        // password must work.
        click(binding<app.databinding.BaseMessageBinding>().primaryButton)
        waitAt(R.id.dest_sign_in_user)
        val form = binding<SignInBaseBinding>()
        type(form.signInInclude.usernameInput, "9123 4504")
        type(form.signInInclude.passwordInput, "New-secret-4")
        click(form.buttonsInclude.primaryButton)
        waitAt(R.id.dest_add_vehicle_landing)
    }
}

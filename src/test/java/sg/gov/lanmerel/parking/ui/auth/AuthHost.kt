/*
 * Wraps one AuthActivity, started against the stub server, and gives tests user-level steps on it.
 * The constructor configures Amplify's Cognito plugin once per process, signs out any earlier
 * user, and starts the activity through AppHost. screen and binding look at the last fragment
 * under the nav host. waitFor is the shared wait: it advances the main looper in 20 ms steps and
 * polls a condition. waitAt, click and answerStartedActivity all build on it. The companion reads
 * confirmation codes from the stub outbox and creates confirmed pool accounts.
 */
package sg.gov.lanmerel.parking.ui.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import org.json.JSONArray
import org.robolectric.Shadows.shadowOf
import sg.gov.lanmerel.parking.AppHost
import sg.gov.lanmerel.parking.R
import stubclient.StubClient
import java.net.URLEncoder
import java.time.Duration

/** Drives the auth screens as a user would: taps, typing, and waiting for the next screen. */
class AuthHost(extras: Intent.() -> Unit = {}) {
    val activity: AuthActivity

    init {
        AppHost.server()
        // Skipped when a plugin is already added, because an earlier host in the same process has
        // configured Amplify.
        if (Amplify.Auth.plugins.isEmpty()) {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(ApplicationProvider.getApplicationContext())
        }
        // Signing out means the activity starts with no user left over from another test.
        AWSMobileClient.getInstance().signOut()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // extras lets a test add to the intent before the activity starts.
        activity = AppHost.start(Intent(app, AuthActivity::class.java).apply(extras)) as AuthActivity
    }

    /** The screen in front. */
    fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    // Throws if the front screen's view was not inflated through data binding.
    fun <T : ViewDataBinding> binding(): T = DataBindingUtil.getBinding(screen().requireView())!!

    fun waitFor(what: String, check: () -> Boolean) {
        // 500 rounds, each advancing the looper clock by 20 ms and sleeping 20 ms of real time,
        // give about 10 s of each before the AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(20)
        }
        // The message names the current navigation destination, to show where the flow stopped.
        throw AssertionError("timed out waiting for $what, at ${activity.navController.currentDestination?.label}")
    }

    // The destination's resource entry name becomes the description shown on a timeout.
    fun waitAt(destination: Int) = waitFor(activity.resources.getResourceEntryName(destination)) {
        activity.navController.currentDestination?.id == destination
    }

    fun type(field: EditText, text: String) = field.setText(text)

    fun click(view: View) {
        // Waits up to waitFor's limit for the view to become enabled before clicking it.
        waitFor("the button to be enabled") { view.isEnabled }
        view.performClick()
    }

    /** The texts shown, the dialog in front included. */
    fun texts(): List<String> {
        val out = AppHost.texts(activity).toMutableList()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        (screen() as? DialogFragment)?.view?.let(::walk)
        return out
    }

    /** Answers the activity that the app started for a result, then hands its result back. */
    fun answerStartedActivity(fill: (Activity) -> Unit = {}) {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polls because the app may start the activity only after background work finishes;
        // started is set inside the check.
        waitFor("an activity started for a result") {
            started = shadowOf(activity).nextStartedActivityForResult
            started != null
        }
        val other = AppHost.start(started!!.intent)
        fill(other)
        // Waits for the answered activity to call finish, so that its result code and intent are
        // in place.
        waitFor("${other.javaClass.simpleName} to finish") { other.isFinishing }
        // The shadow matches the original intent to the pending request and delivers the other
        // activity's result to it.
        shadowOf(activity).receiveResult(started!!.intent, shadowOf(other).resultCode, shadowOf(other).resultIntent)
    }

    companion object {
        fun codes(username: String) =
            StubClient.call("outbox?to=" + URLEncoder.encode(username, "UTF-8"), null, null) as JSONArray

        /**
         * Takes the newest code from the last outbox entry; an empty outbox makes getJSONObject
         * throw.
         */
        fun lastCode(username: String): String = codes(username).let { it.getJSONObject(it.length() - 1).getString("code") }

        /** An account in the user pool, confirmed, that the backend does not know yet. */
        fun poolAccount(username: String, password: String) {
            // The server must be up before the sign-up and the outbox read.
            AppHost.server()
            val client = AWSMobileClient.getInstance()
            client.signUp(username, password, mapOf("name" to "Tan Ah Kow"))
            client.confirmSignUp(username, lastCode(username))
        }
    }
}

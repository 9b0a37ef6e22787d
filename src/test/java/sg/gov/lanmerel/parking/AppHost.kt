package sg.gov.lanmerel.parking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponentImpl
import app.prefs.PreferenceRepository
import com.amazonaws.mobile.client.AWSMobileClient
import com.squareup.moshi.Moshi
import java.time.YearMonth
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import model.DataKey
import okhttp3.OkHttpClient
import org.json.JSONArray
import parking.api.ParkingApi
import retrofit2.Retrofit
import sg.MoshiConverterFactory
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest
import stubclient.StubClient
import stubclient.StubClient.json
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.io.File
import java.net.URLEncoder

/**
 * The host's part of a run under Robolectric: the stub server, the launcher intent, and each
 * activity the app starts, brought up as Android would bring it up.
 */
object AppHost {
    private var server: StubServer? = null

    /** The last activity the app started that is not in this build, if any. */
    var unstarted: Intent? = null

    /**
     * Starts the stub server on a free port with the sample data, unless the one the settings point
     * at is still this host's (other tests start and stop servers of their own).
     */
    fun server(): StubServer {
        server?.let { if (System.getProperty("parking.server") == it.url()) return it }
        return StubServer.start(0, File("stubs/data/carparks.json").absolutePath).also { server = it }
    }

    /**
     * Runs the main looper until the app's background work (network, DataStore, the update check)
     * has posted its results and nothing is left to run for a while. A call still running to the
     * server is not quiet time, however long the server takes to answer.
     */
    fun idle(quietMs: Long = 300, maxMs: Long = 15000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            if (!looper.isIdle || httpCallsRunning()) {
                looper.idle()
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                return
            }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [work] is done, for work that hands its result over on the main thread. */
    suspend fun <T> awaitRunningMainLooper(work: Deferred<T>): T {
        while (!work.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return work.await()
    }

    /** Whether the HTTP client that the app's DI builds for ParkingApi has a call running. */
    private fun httpCallsRunning(): Boolean {
        val component = ApplicationProvider.getApplicationContext<ParkingApplication>().generatedComponent() as ApplicationComponentImpl
        return (component.apiProvider.get() as OkHttpClient).dispatcher.runningCallsCount() > 0
    }

    /**
     * Starts the launcher activity, then every activity it (and the next ones) starts, until none
     * is started; returns the one in front.
     */
    fun launch(): Activity {
        server()
        unstarted = null
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(launcher))
    }

    fun follow(from: Activity): Activity {
        var front = from
        val shadowApp = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        repeat(20) {
            idle()
            val next = shadowApp.nextStartedActivity ?: shadowOf(front).nextStartedActivity ?: return front
            if (next.component == null) return front
            if (runCatching { Class.forName(next.component!!.className) }.isFailure) {
                unstarted = next
                return front
            }
            front = start(next)
        }
        return front
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller: ActivityController<Activity> = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller.get()
    }

    /** The texts of the visible text views, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of the visible text views under root, top to bottom. */
    fun texts(root: View): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        if (root is TextView) return listOfNotNull(root.text.toString().takeIf { it.isNotBlank() })
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    }

    /** Clicks the visible view whose text is text, as a user taps it. */
    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Taps the visible view under root whose text is text, or the row around it that takes the tap. */
    fun click(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var target = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    /** A fresh app's stored settings, with the onboarding already seen. */
    fun onboardingSeen() {
        val preferences = PreferenceRepository(ApplicationProvider.getApplicationContext())
        runBlocking {
            preferences.dataStore.edit { it.clear() }
            preferences.setPreference(DataKey.ONBOARDING, "true")
        }
    }

    /** Writes a PNG of the activity's window and the texts it shows into dir. */
    fun capture(activity: Activity, dir: File) {
        dir.mkdirs()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "texts.txt").writeText(texts(activity).joinToString("\n", postfix = "\n"))
    }

    /**
     * Signs a user up and in with the sign-in stand-in; with plates, also registers it on the
     * server with a card. Returns the bearer.
     */
    fun signedIn(username: String, vararg plates: String, cardExpiry: YearMonth = YearMonth.of(2099, 12)): String = runBlocking {
        val client = AWSMobileClient.getInstance()
        client.signUp(username, "Secret-pass-1", mapOf("name" to "Tan Ah Kow"))
        val outbox = StubClient.call("outbox?to=" + URLEncoder.encode(username, "UTF-8"), null, null) as JSONArray
        client.confirmSignUp(username, outbox.getJSONObject(outbox.length() - 1).getString("code"))
        client.signIn(username, "Secret-pass-1")
        val bearer = "Bearer " + client.tokens.accessToken.tokenString
        if (plates.isEmpty()) return@runBlocking bearer
        val api = Retrofit.Builder().baseUrl(System.getProperty("parking.api.url")!!)
            .addConverterFactory(MoshiConverterFactory(Moshi.Builder().build())).build().create(ParkingApi::class.java)
        val stripe = api.createStripeUser("", bearer)
        val card = StubClient.`object`("stripe/payment_methods", json("number", "4242424242424242",
            "exp_month", cardExpiry.monthValue, "exp_year", cardExpiry.year, "cvc", "123"), null).getString("id")
        StubClient.`object`("stripe/setup_intents/confirm", json("client_secret", stripe.clientSecret, "payment_method", card), null)
        api.createUser("", bearer, CreateUserRequest(stripe.customerId, card, null, plates.toList(), false, username, "Tan Ah Kow"))
        bearer
    }
}

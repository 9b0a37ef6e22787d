package sg.gov.lanmerel.parking

import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceRepository
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.DataKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.gov.lanmerel.parking.ui.auth.AuthActivity
import sg.gov.lanmerel.parking.ui.landing.LandingActivity

/** J1 and J2: the launcher shows onboarding once, then the auth landing screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = ApplicationProvider.getApplicationContext<ParkingApplication>()

    /** The preferences store lives as long as the process: start from an empty one. */
    @Before
    fun clearPreferences() = runBlocking<Unit> { PreferenceRepository(app).dataStore.edit { it.clear() } }

    @Test
    fun firstStartShowsOnboardingThenAuthAndSecondStartSkipsIt() {
        val landing = AppHost.launch()
        assertTrue(landing is LandingActivity)
        val texts = AppHost.texts(landing)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.onBoarding_step_1_title)))

        // The last page's start button ends onboarding.
        val pager = landing.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)
        pager.setCurrentItem(2, false)
        AppHost.idle()
        AppHost.click(landing, app.getString(R.string.onBoarding_button_start))
        val auth = AppHost.follow(landing)
        assertTrue(auth is AuthActivity)
        assertEquals("true", runBlocking { PreferenceRepository(app).observeKey(DataKey.ONBOARDING).first() })

        // A second start goes straight on to authentication.
        assertTrue(AppHost.launch() is AuthActivity)
    }
}

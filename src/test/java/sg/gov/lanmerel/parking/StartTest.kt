package sg.gov.lanmerel.parking

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PreferenceRepository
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
import sg.gov.lanmerel.parking.ui.auth.AuthLandingFragment
import sg.gov.lanmerel.parking.ui.landing.LandingActivity

/** The launcher shows onboarding once, then goes on to authentication. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = ApplicationProvider.getApplicationContext<ParkingApplication>()

    /** The preferences store lives as long as the process: start from an empty one. */
    @Before
    fun clearPreferences() = runBlocking<Unit> { PreferenceRepository(app).dataStore.edit { it.clear() } }

    /** The auth activity on its landing screen (register or sign in). */
    private fun assertAuthLanding(front: android.app.Activity) {
        assertTrue(front is AuthActivity)
        val screen = (front as AuthActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
        assertTrue(screen.javaClass.name, screen is AuthLandingFragment)
    }

    @Test
    fun firstStartShowsOnboardingThenAuthAndSecondStartSkipsIt() {
        val landing = AppHost.launch()
        assertTrue(landing is LandingActivity)
        assertTrue(AppHost.texts(landing).toString(), AppHost.texts(landing).contains(app.getString(R.string.onBoarding_step_1_title)))

        // The last page's button ends onboarding.
        landing.findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(2, false)
        AppHost.idle()
        // Back from another app, the landing screen does not start over.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(landing); callActivityOnResume(landing) }
        AppHost.idle()
        AppHost.click(landing, app.getString(R.string.onBoarding_button_start))
        val front = AppHost.follow(landing)
        assertAuthLanding(front)
        assertEquals("true", runBlocking { PreferenceRepository(app).observeKey(DataKey.ONBOARDING).first() })

        // A second start goes straight on to authentication.
        val second = AppHost.launch()
        assertAuthLanding(second)
    }
}

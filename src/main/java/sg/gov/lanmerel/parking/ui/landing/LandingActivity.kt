/*
 * Hosts the app's navigation graph and decides when startup may go on. On each resume it asks the
 * landing view model for local app data and, outside demo mode, checks the Play store for an
 * update on a background coroutine. When an update is available it starts an immediate update;
 * otherwise it passes the deep-link parameter to the view model's proceed on the main thread. The
 * view model's screen value drives the move to onboarding, and network status controls an offline
 * banner and triggers reference-data fetches. A cancelled or failed update closes the task through
 * onActivityResult.
 */
package sg.gov.lanmerel.parking.ui.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import config.ConfigProvider
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.InternetCheckBaseBinding
import app.tracker.Environment
import app.tracker.Tracker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sandbox.SandboxMode
import screen.LandingScreen
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel
import update.AppUpdateHelper

@AndroidEntryPoint
class LandingActivity : Hilt_LandingActivity() {

    /**
     * Coroutines launched on this scope are cancelled when this activity is destroyed.
     */
    private val scope: CoroutineScope = MainScope()
    /**
     * Update checks run on this background dispatcher, which is why proceed is posted back to the
     * UI thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    private var binding: InternetCheckBaseBinding? = null
    private var navController: NavController? = null
    /**
     * Becomes true once startup has been allowed to proceed, so later resumes do not call proceed
     * again.
     */
    private var hasInitialized = false

    private val networkStatusViewModel by viewModels<NetworkStatusViewModel>()
    private val landingViewModel by viewModels<LandingViewModel>()
    private val localAppDataViewModel by viewModels<LocalAppDataViewModel>()

    /**
     * Stays an empty string when the intent has no data or its text holds no "=".
     */
    private var deepLinkParam: String? = null

    @Inject
    lateinit var appUpdateManager: AppUpdateHelper

    @Inject
    lateinit var config: ConfigProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated, so the views are built with it.
        setTheme(R.style.Theme_ParkingHDB)
        binding = InternetCheckBaseBinding.inflate(layoutInflater)
        binding?.lifecycleOwner = this
        setContentView(binding!!.root)

        setSupportActionBar(findViewById(R.id.toolbar))
        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // This needs the content view set above, because it finds the host view by id.
        navController = findNavController(R.id.nav_host_fragment)

        deepLinkParam = ""
        // For data whose text is a?b=c, the parameter is c. With no "=", indexOf gives -1, the
        // index becomes 0, and the parameter stays empty.
        intent.data?.let {
            val fullparams = it.toString()
            val paramIndex = fullparams.indexOf("?") + 1
            val deeplinkParams = fullparams.substring(paramIndex)
            // The parameter value is everything after the first "=" of the link
            val deeplinkIndex = fullparams.indexOf("=") + 1
            deepLinkParam = if (deeplinkIndex > 0) fullparams.substring(deeplinkIndex) else ""
        }

        landingViewModel.screen.observe(this) {
            // Only ON_BOARDING leads to navigation here; other screen values are ignored.
            if (it == LandingScreen.ON_BOARDING) {
                navController!!.navigate(R.id.action_landingAnimationFragment_to_onboardingFragment)
            }
        }

        networkStatusViewModel.networkStatus.observe(this) {
            // The banner shows while offline.
            binding?.layoutInternetCheck?.visibility = if (it) View.GONE else View.VISIBLE
        }

        // This is a second observer on the same value: each time the network is reported up,
        // reference data is fetched again.
        networkStatusViewModel.networkStatus.observe(this) {
            if (it) {
                localAppDataViewModel.fetchRefData()
            }
        }

        initialize()
    }

    private fun initialize() {
        // Demo mode starts no tracking; otherwise config.backend chooses production over staging.
        if (!SandboxMode.demoMode(applicationContext)) {
            Tracker.start(this, if (config.backend) Environment.PRODUCTION else Environment.STAGING)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, apart from the update check and before it.
        landingViewModel.getLocalAppData()
        // The Play update branch sets hasInitialized only when no update is available, so an
        // available update is checked again on resume. Demo mode skips the check and proceeds only once.
        if (!hasInitialized && !SandboxMode.demoMode(this)) {
            scope.launch(dispatcher) {
                val result = try {
                    // first() waits for the first update status the flow emits and then stops
                    // collecting.
                    AppUpdateManagerFactory.create(this@LandingActivity).requestUpdateFlow().first()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so cancelling the scope in onDestroy stops the
                    // coroutine instead of counting as a failed check.
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (result is AppUpdateResult.Available) {
                    requestAppUpdate(this@LandingActivity, result)
                } else {
                    // With no update available, or when the check fails, startup continues as normal.
                    hasInitialized = true
                    checkForUpdates()
                }
            }
        } else if (!hasInitialized) {
            hasInitialized = true
            checkForUpdates()
        }
    }

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy, so update checks still running are
        // cancelled along with the activity.
        scope.cancel()
        super.onDestroy()
    }

    private fun checkForUpdates() {
        // Can be reached from the Default dispatcher, so proceed is posted to the main thread.
        runOnUiThread {
            landingViewModel.proceed(deepLinkParam)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the update request code are handled here; others go to super alone.
        if (requestCode == UPDATE_REQUEST) {
            if (resultCode == RESULT_CANCELED) {
                // A cancelled or failed update closes the app
                finishAndRemoveTask()
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                finishAndRemoveTask()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Checked after super has handled the back press. If the screen value is still
        // ON_BOARDING, the view model is told that onboarding is finished.
        if (landingViewModel.screen.getValue() == LandingScreen.ON_BOARDING) {
            landingViewModel.finishOnboarding()
        }
    }


    companion object {

        /**
         * Request code passed to startImmediateUpdate and matched again in onActivityResult.
         */
        private const val UPDATE_REQUEST = 200

        // Starts an immediate update; the outcome arrives in onActivityResult
        private fun requestAppUpdate(activity: LandingActivity, result: AppUpdateResult.Available) {
            result.startImmediateUpdate(activity, UPDATE_REQUEST)
        }
    }

}

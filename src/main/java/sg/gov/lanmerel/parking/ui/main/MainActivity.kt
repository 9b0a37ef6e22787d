/*
 * Hosts the main screen: a toolbar plus a two-tab bottom navigation, where each tab has its own
 * nav host fragment and only the selected one is attached. View-model LiveData streams are wired
 * to MainObserver instances bound to this activity's lifecycle. onCreate builds navigation only on
 * a fresh start. On recreation, onRestoreInstanceState rebuilds it and registers the controller
 * observer, because currentNavController is null until setupBottomNavigation runs. The activity
 * also asks for the notification permission on API 33 and later, checks Google Play services on
 * the first resume, and schedules delayed notifications through WorkManager, pushing them later
 * when quiet hours are on.
 */
package sg.gov.lanmerel.parking.ui.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import ui.auth.routing.GeneratedComponentActivity
import app.ui.nav.BottomNavBackStackListener
import app.ui.nav.BottomNavParams
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import databinding.ActivityMainBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import mainactivity.MainActivityArgs
import mainactivity.MainObserver
import mainactivity.NavigationListener
import mainactivity.PermissionClickListener
import navhost.NavHostFragmentFactory
import navselection.BottomNavItemReselectedListener
import model.DataKey
import settings.QuietHoursSettings
import settings.QuietHoursSettingsImpl
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.NavigationKeys
import sg.gov.lanmerel.parking.notificationManager.NotificationWorker
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivity
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel
import sg.gov.lanmerel.parking.ui.notifications.NotificationsActivity

class MainActivity : GeneratedComponentActivity(2) {
    /**
     * Set in onCreate and cleared in onDestroy; every read uses !!, so it must not be touched
     * after destruction.
     */
    @JvmField
    var binding: ActivityMainBinding? = null
    val mainViewModel: MainActivityViewModel by viewModels()
    private val vehicleViewModel: VehicleViewModel by viewModels()
    private val networkStatusViewModel: NetworkStatusViewModel by viewModels()
    val localAppDataViewModel: LocalAppDataViewModel by viewModels()
    /**
     * navArgs parses this activity's intent extras, the same extras onCreate inspects for the
     * fragment key.
     */
    private val navArgsViewModel: MainActivityArgs by navArgs()

    @JvmField
    var isStartupPending: Boolean = false
    @JvmField
    var isResultPending: Boolean = false
    /**
     * Always assigned in onCreate, so later reads do not hit an uninitialized lateinit.
     */
    lateinit var vehiclesBundle: String

    @Inject
    lateinit var quietHoursSettings: QuietHoursSettings

    /**
     * Cleared at the end of the first onResume, so the Play services check runs at most once per
     * activity instance.
     */
    private var isPlayServicesCheckPending = true

    /**
     * Assigned in onCreateOptionsMenu; reading it before the menu is created throws because it is
     * lateinit.
     */
    lateinit var notificationBadge: BadgeDrawable
    /**
     * Stays null until setupBottomNavigation runs, then holds the LiveData carrying the controller
     * of the tab currently shown.
     */
    @JvmField
    var currentNavController: MutableLiveData<NavController>? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Schedules one NotificationWorker run carrying title, body and type as input data. The work
     * is unique by notificationTag with REPLACE, so scheduling again under the same tag drops a
     * still-pending earlier request.
     */
    fun scheduleNotification(
        delayInSeconds: Long,
        title: String,
        body: String,
        notificationType: DataKey,
        notificationTag: String,
    ) {
        var finalDelay = delayInSeconds
        // The cast requires the injected settings to be a QuietHoursSettingsImpl. nextLong
        // excludes its upper bound, so a 60-second delay becomes somewhere between 32,460 and
        // 64,859 seconds.
        if ((quietHoursSettings as QuietHoursSettingsImpl).isEnabled) {
            // Push the delay back by a random 9 to 18 hours
            val randomSeconds =
                Random.Default.nextLong(
                    TimeUnit.HOURS.toSeconds(9),
                    TimeUnit.HOURS.toSeconds(18),
                )
            finalDelay += randomSeconds
        }

        // The type goes in as its value rather than the DataKey itself, because WorkManager Data
        // accepts only primitives, strings and their arrays.
        val data =
            workDataOf(
                "title" to title,
                "body" to body,
                "notification_type" to notificationType.value,
            )

        // Every request carries the same notification_tag tag, so all scheduled notifications can
        // be queried or cancelled together, while notificationTag only keys uniqueness.
        val workActual =
            OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .setInputData(data)
                .addTag("notification_tag")
                .setInitialDelay(finalDelay, TimeUnit.SECONDS)
                .build()

        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(notificationTag, ExistingWorkPolicy.REPLACE, listOf(workActual))
    }

    /**
     * Only request code 200 is handled: a cancelled result or RESULT_FIRST_USER finishes the
     * activity and removes its task, while RESULT_OK leaves it running.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER -> {
                        finishAndRemoveTask()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Theme_ParkingHDB)
        installSplashScreen()

        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)

        setSupportActionBar(binding!!.toolbar)
        // With saved state the fragment manager restores the nav host fragments itself, and
        // navigation is rebuilt in onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }

        // A missing extra and an empty one both yield an empty string; the second getStringExtra
        // returns the same non-empty text.
        if (intent.getStringExtra("vehicles_bundle")?.isNotEmpty() == true) {
            vehiclesBundle = intent.getStringExtra("vehicles_bundle").toString()
        } else {
            vehiclesBundle = ""
        }

        // Each stream gets its own MainObserver, told apart by the integer passed with it; all
        // stop receiving when this activity is destroyed.
        mainViewModel.eventLive.observe(this, MainObserver(this, 1))
        mainViewModel.stateLive.observe(this, MainObserver(this, 6))
        mainViewModel.detailLive.observe(this, MainObserver(this, 4))
        mainViewModel.alertLive.observe(this, MainObserver(this, 0))
        networkStatusViewModel.networkStateLive.observe(
            this,
            MainObserver(this, 2),
        )
        // Null on a recreated activity because setupBottomNavigation has not run yet;
        // onRestoreInstanceState registers this observer in that case.
        currentNavController?.observe(this, MainObserver(this, 5))
        vehicleViewModel.selectedVehicleView.observe(
            this,
            MainObserver(this, 3),
        )
        localAppDataViewModel.phishingSeenLive.observe(
            this,
            MainObserver(this, 10),
        )
        localAppDataViewModel.disputeTooltipLive.observe(
            this,
            MainObserver(this, 11),
        )
        mainViewModel.balanceLive.observe(this, MainObserver(this, 7))
        mainViewModel.titleLive.observe(this, MainObserver(this, 8))

        // Open the history screen when the intent asks for it
        if (intent.extras?.getParcelable<NavigationKeys>("fragment") != null) {
            // Only HISTORY leads anywhere: the nav host in nav_host_container moves to
            // dest_history; any other key is ignored.
            navArgsViewModel.fragment?.let {
                when (it) {
                    NavigationKeys.HISTORY -> {
                        val navHostFragment =
                            supportFragmentManager
                                .findFragmentById(R.id.nav_host_container) as NavHostFragment
                        navHostFragment
                            .navController
                            .navigate(R.id.dest_history, null)
                    }
                    else -> {}
                }
            }
        }

        // Ask for notification permissions
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // Android returns true here after the user has denied the permission once, so the
            // explanation dialog comes first; on a first request it returns false and the system
            // prompt appears directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            ) {
                if (Build.VERSION.SDK_INT >= 33) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)

                    // set title
                    builder.setTitle(
                        this@MainActivity.resources?.getString(
                            R.string.alert_notification_rationale_title,
                        ),
                    )

                    // set dialog message
                    builder
                        .setMessage(
                            this@MainActivity.resources?.getString(
                                R.string.alert_notification_rationale_msg,
                            ),
                        ).setPositiveButton(
                            "Ok",
                            PermissionClickListener(
                                this,
                                0,
                            ),
                        ).setNegativeButton(
                            "Later",
                            { dialog, _ -> dialog.dismiss() },
                        )
                    val alertDialog: AlertDialog = builder.create()
                    // Not cancelable, so the dialog closes only through Ok or Later, never by
                    // tapping outside or pressing back.
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                }
            } else {
                // Request code 300 is the one onRequestPermissionsResult matches to show its
                // toast.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    300,
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is read because a single permission is requested; an empty
            // array, which Android sends when the request is interrupted, counts as denied.
            300 ->
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Notification Permission Granted.", Toast.LENGTH_SHORT).show()
                } else {
                    Toast
                        .makeText(
                            this,
                            "Notification Permission Denied. Turn on in Settings to receive notifications.",
                            Toast.LENGTH_SHORT,
                        ).show()
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        // The badge starts hidden and is attached inside toolbar.post, after layout, so the view
        // for action_messages_icon exists when BadgeUtils looks it up.
        val badge = BadgeDrawable.create(this)
        notificationBadge = badge

        notificationBadge.horizontalOffset = 20
        notificationBadge.verticalOffset = 15
        notificationBadge.setVisible(false)
        val toolbar = binding!!.toolbar
        toolbar.post { BadgeUtils.attachBadgeDrawable(notificationBadge, toolbar, R.id.action_messages_icon) }

        // Registered here rather than in onCreate, so notificationBadge is already assigned before
        // any value reaches this observer.
        mainViewModel.messageLive.observe(this, MainObserver(this, 9))

        return true
    }

    /**
     * The profile and messages icons each start their own activity; other items fall through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_profile_icon -> {
                startActivity(Intent(this, ProfileActivity::class.java))
                true
            }
            R.id.action_messages_icon -> {
                startActivity(Intent(this, NotificationsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the reference to the view hierarchy once the activity is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The session check runs on every resume, not only the first.
        mainViewModel.doSessionCheckCoroutine()

        // check if google play service is updated
        if (isPlayServicesCheckPending) {
            val gca = GoogleApiAvailability.getInstance()
            // A code of 0 is ConnectionResult.SUCCESS; for other codes getErrorDialog returns null
            // when no user-resolvable dialog exists, and then nothing is shown.
            val code = gca.isGooglePlayServicesAvailable(this)
            if (code != 0) {
                gca.getErrorDialog(this, code, 0, null)?.show()
            }
            isPlayServicesCheckPending = false
        }
    }

    /**
     * Each graph's id doubles as its bottom menu item id, so the menu item ids must equal the
     * graphs' ids for selection to match a nav host.
     */
    fun setupBottomNavigation() {
        val mainBinding = binding!!
        val appBar = mainBinding.appBar
        val navGraphIds =
            listOf(
                R.navigation.nav_vehicle,
                R.navigation.nav_history,
            )
        val fragmentManager = supportFragmentManager
        val intent = this.intent
        // A newly selected tab shows the app bar in full.
        val appBarCallback: (MenuItem) -> Unit = { appBar.setExpanded(true) }
        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()
        // The Ref boxes are shared mutable state: BottomNavParams and BottomNavBackStackListener
        // receive the same instances and see each other's updates.
        val firstFragmentGraphId = Ref.IntRef()
        val bottomNavigation = mainBinding.bottomNavigation

        // Create a nav host per graph and keep only the selected one attached
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment =
                NavHostFragmentFactory.obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId)
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }
            graphIdToTagMap.put(graphId, fragmentTag)
            // Only the selected tab's host is attached, and it becomes the primary navigation
            // fragment only when it is the first tab. commitNow applies each transaction at once,
            // so fragment state is settled before the listeners below are set.
            if (bottomNavigation.selectedItemId == graphId) {
                selectedNavController.value = navHostFragment.navController
                val isPrimaryNavFragment = index == 0
                val transaction = fragmentManager.beginTransaction()
                transaction.attach(navHostFragment)
                if (isPrimaryNavFragment) {
                    transaction.setPrimaryNavigationFragment(navHostFragment)
                }
                transaction.commitNow()
            } else {
                val transaction = fragmentManager.beginTransaction()
                transaction.detach(navHostFragment)
                transaction.commitNow()
            }
        }

        val selectedItemTag = Ref.ObjectRef<String?>()
        // Null if the selected item id matches no graph. With nav_vehicle first and selected, both
        // tags are bottomNavigation#0 and isOnFirstFragment starts true.
        selectedItemTag.element = graphIdToTagMap.get(bottomNavigation.selectedItemId)
        val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element)
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

        bottomNavigation.setOnItemSelectedListener(
            BottomNavParams(
                appBarCallback,
                fragmentManager,
                graphIdToTagMap,
                selectedItemTag,
                firstFragmentTag,
                isOnFirstFragment,
                selectedNavController,
            ),
        )
        bottomNavigation.setOnItemReselectedListener(
            BottomNavItemReselectedListener(graphIdToTagMap, fragmentManager),
        )

        // Switch to the tab whose graph handles the intent's deep link
        navGraphIds.forEachIndexed { index, navGraphId ->
            val navHostFragment =
                NavHostFragmentFactory.obtainNavHostFragment(fragmentManager, "bottomNavigation#$index", navGraphId)
            if (navHostFragment.navController.handleDeepLink(intent) &&
                bottomNavigation.selectedItemId != navHostFragment.navController.graph.id
            ) {
                bottomNavigation.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        fragmentManager.addOnBackStackChangedListener(
            BottomNavBackStackListener(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                bottomNavigation,
                firstFragmentGraphId,
                selectedNavController,
            ),
        )

        // Each controller delivered by this LiveData gets a NavigationListener added to it.
        selectedNavController.observe(
            this,
            Observer { it.addOnDestinationChangedListener(NavigationListener(this, 0)) },
        )
        // Published last, so observers registered on this field see it only once it holds the
        // selected controller.
        currentNavController = selectedNavController
    }

    /**
     * onCreate skipped setupBottomNavigation when state existed, so navigation is rebuilt here.
     * The controller observer is registered now because onCreate found the field null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
        currentNavController?.observe(this, MainObserver(this, 5))
    }

    /**
     * Returns false when no tab controller has been set yet.
     */
    override fun onSupportNavigateUp(): Boolean = currentNavController?.value?.navigateUp() ?: false
}

/*
 * Hosts the notifications navigation graph under a toolbar and, on Android 13 and later, asks for
 * the notification permission when created. If the permission is missing, it either shows a
 * rationale dialog or requests the permission directly with code 200, and
 * onRequestPermissionsResult answers that code with a toast. Back and Up follow one rule: at the
 * listing destination they leave the activity, and anywhere else they pop the navigation stack.
 * navController is set in onCreate and both back handlers rely on it.
 */
package sg.gov.lanmerel.parking.ui.notifications

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.AbstractToolbarBinding

import mainactivity.NavigationListener
import mainactivity.PermissionClickListener

import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel

@AndroidEntryPoint(AppCompatActivity::class)
class NotificationsActivity : Hilt_NotificationsActivity() {

    private val viewModel: NetworkStatusViewModel by viewModels()

    /**
     * Assigned in onCreate, so onBackPressed and onSupportNavigateUp must not run before onCreate.
     */
    private lateinit var navController: NavController

    private var binding: AbstractToolbarBinding? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Only the listing destination falls through to the default back behaviour, which finishes the
     * activity; elsewhere back pops one step, for example from a screen opened from the listing
     * back to the listing.
     */
    override fun onBackPressed() {
        val currentDestination: NavDestination? = navController.currentDestination
        if (currentDestination?.id == R.id.dest_notifications_listing) {
            super.onBackPressed()
        } else navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_ParkingHDB)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_notifications)

        // The toolbar must be the support action bar before setupActionBarWithNavController writes
        // titles and the Up arrow to it.
        setSupportActionBar(binding!!.toolbar)
        // Forces light mode for the whole process, not only this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        navController = findNavController(R.id.nav_host_fragment)
        // Built from the graph, so only the graph's start destination counts as top level and
        // shows no Up arrow.
        val appBarConfiguration: AppBarConfiguration =
            AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
        NavigationUI.navigateUp(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(NavigationListener(this, 2))

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // True after the user has declined once; the dialog explains first, and Later only
                // dismisses it without asking.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(resources?.getString(R.string.alert_notification_rationale_title))
                        builder.setMessage(resources?.getString(R.string.alert_notification_rationale_msg))
                        builder.setPositiveButton("Ok",
                            PermissionClickListener(this, 1)
                        )
                        builder.setNegativeButton("Later") { dialog, _ -> dialog.dismiss() }
                        val dialog: AlertDialog = builder.create()
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS), 200)
                }
            }
        }

        viewModel.networkStateLive.observe(this, Observer<Any?> {
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers the request made in onCreate. An empty grantResults, as when the request is
        // interrupted, counts as denied.
        if (requestCode == 200) {
            // Request granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notification Permission Granted.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Notification Permission Denied. Turn on in Settings to receive notifications.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Override to remove binding
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        val currentDestination: NavDestination? = navController.currentDestination
        // At the listing destination Up acts like back and finishes the activity; elsewhere it
        // pops the stack and returns whether anything was popped.
        return if (currentDestination?.id == R.id.dest_notifications_listing) {
            onBackPressed()
            true
        } else navController.navigateUp()
    }
}

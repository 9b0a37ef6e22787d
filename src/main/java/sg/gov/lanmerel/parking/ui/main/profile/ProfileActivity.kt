package sg.gov.lanmerel.parking.ui.main.profile

import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.databinding.BaseToolbarBinding
import app.keys2.ConfigSource
import app.profile.actions.ProfileActivityArgs
import app.profile.actions.ProfileEventObserver
import com.squareup.moshi.Moshi
import javax.inject.Inject
import mainactivity.NavigationListener
import model.VehicleFlowStep
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.NavigationKeys
import sg.gov.lanmerel.parking.data.OblaVoVehicle
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel
import ui.auth.routing.GeneratedComponentActivity

/**
 * Hosts the profile navigation graph: the profile rows and the screens they open. The view models
 * of the screens that hand steps to each other (adding vehicles, the mobile number) live here, and
 * ProfileEventObserver navigates on their steps.
 */
class ProfileActivity : GeneratedComponentActivity(3) {

    lateinit var binding: BaseToolbarBinding
    lateinit var navController: NavController

    @Inject
    lateinit var configSource: ConfigSource

    @Inject
    lateinit var appService: Moshi

    private val profileViewModel: ProfileActivityViewModel by viewModels()
    private val networkStatusViewModel: NetworkStatusViewModel by viewModels()
    private val updateMobileViewModel: UpdateMobileViewModel by viewModels()

    @JvmField
    val localAppDataLazy: Lazy<LocalAppDataViewModel> = viewModels()

    @JvmField
    val manageVehiclesLazy: Lazy<ManageVehiclesViewModel> = viewModels()

    val addVehicleViewModel: AddVehicleViewModel by viewModels()

    companion object {
        /**
         * The vehicles handed over by the main screen (OblaVo's), kept for the review step.
         */
        @JvmField
        var vehicleNumbers: List<String> = listOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_ParkingHDB)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController, AppBarConfiguration(navController.graph))
        navController.addOnDestinationChangedListener(NavigationListener(this, 1))
        // The review's Continue leads back to the vehicle list; coming there from the review is the
        // add flow's DONE step, which adds the plates reviewed (ProfileEventObserver).
        var lastDestination = 0
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (lastDestination == R.id.dest_vehicle_review && destination.id == R.id.dest_manage_vehicle_list) {
                addVehicleViewModel.flowStep.value = VehicleFlowStep.DONE
            }
            lastDestination = destination.id
        }

        profileViewModel.messages.observe(this, ProfileEventObserver(this, 0))
        profileViewModel.profileUpdates.observe(this, ProfileEventObserver(this, 1))
        networkStatusViewModel.networkStateLive.observe(this, ProfileEventObserver(this, 2))
        profileViewModel.isBusy.observe(this, ProfileEventObserver(this, 4))
        updateMobileViewModel.verifyResult.observe(this, ProfileEventObserver(this, 5))
        addVehicleViewModel.flowStep.observe(this, ProfileEventObserver(this, 6))

        // Vehicles are passed in as Base64-encoded JSON, as to AuthActivity
        intent.getStringExtra("vehicles")?.takeIf { it.isNotEmpty() }?.let { extra ->
            val json = String(Base64.decode(extra, Base64.DEFAULT), Charsets.UTF_8)
            appService.adapter(OblaVoVehicle::class.java).fromJson(json)?.vehicleno?.let {
                vehicleNumbers = it.split(",")
            }
        }
        // The screen the caller asked for opens over the profile rows.
        if (savedInstanceState == null && intent.extras?.containsKey("fragment") == true) {
            when (ProfileActivityArgs.fromBundle(intent.extras!!).fragment) {
                NavigationKeys.MANAGE_VEHICLES_LIST_FRAGMENT -> navController.navigate(R.id.action_profile_to_manage_vehicle_list)
                NavigationKeys.MANAGE_PAYMENTS_FRAGMENT -> navController.navigate(R.id.action_profile_to_payment_methods)
                NavigationKeys.VEHICLES_REVIEW -> addVehicleViewModel.setVehicleNumbers(vehicleNumbers)
                else -> {}
            }
        }
    }

    /**
     * Up on the profile rows leaves the activity; on the other screens it goes back one step.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (navController.currentDestination?.id == R.id.dest_profile) {
            finish()
            return true
        }
        return navController.navigateUp()
    }
}

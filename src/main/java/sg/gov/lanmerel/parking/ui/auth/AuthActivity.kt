/*
 * Hosts the sign-in, sign-up, password-reset and add-vehicle screens in one navigation graph and
 * turns view-model signals into navigation. onCreate wires the toolbar and registration progress
 * bar to destination changes, drives one shared loading spinner from several view models, and
 * observes navigation, confirmation, Stripe setup-intent and error LiveData. It then reads two
 * optional intent extras: a Base64 JSON vehicle record, whose comma-separated numbers go into the
 * companion's vehicleNumbers, and KEY_DESTINATION, which picks the starting step. Card entry runs
 * in Stripe's add-payment-method activity and returns through onActivityResult, while failures are
 * routed to screens or dialogs by handleState.
 */
package sg.gov.lanmerel.parking.ui.auth

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.ActivityAuthBinding
import app.error.ApiException
import app.error.AppException
import app.error.ConnectionError
import app.error.ErrorCallback
import app.error.ServerException
import app.error.UnknownException
import app.error.ValidationException
import app.keys2.ConfigSource
import com.google.android.material.appbar.AppBarLayout
import com.squareup.moshi.Moshi
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.view.AddPaymentMethodActivityStarter
import com.stripe.android.view.BillingAddressFields
import compose.NavigationTarget
import java.io.Serializable
import javax.inject.Inject
import kotlin.jvm.JvmSerializableLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import model.VehicleFlowStep
import app.auth.tasks.StripeConfirmSetupIntentParam
import app.model.ForgotPasswordState
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.HdbError
import sg.gov.lanmerel.parking.data.OblaVoVehicle
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel
import ui.auth.routing.AuthAppCompatActivity
import ui.auth.routing.AuthDestination
import ui.auth.routing.AuthToolbarDestinationListener
import ui.auth.routing.StripeSetupCallback

/**
 * Members such as navController, signInViewModel and signUpViewModel are public because the
 * companion's handleState and the dialog lambdas reach them through an activity reference.
 */
class AuthActivity : AuthAppCompatActivity() {

    /**
     * All three lateinit fields are assigned in onCreate, so reading them before onCreate runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAuthBinding
    /**
     * Built in onCreate from the configProvider key; it is used both to confirm setup intents and
     * to decode their results in onActivityResult.
     */
    lateinit var stripe: Stripe
    lateinit var navController: NavController

    /**
     * Injected before onCreate's body runs, since the vehicles extra is parsed with it there.
     */
    @Inject
    lateinit var jsonFactory: Moshi

    @Inject
    lateinit var configProvider: ConfigSource

    /**
     * The viewModels delegate scopes each model to this activity, so fragments asking for
     * activity-scoped models of the same class share these instances and their LiveData.
     */
    val signUpViewModel by viewModels<SignUpViewModel>()
    val signInViewModel by viewModels<SignInViewModel>()
    val addVehicleViewModel by viewModels<AddVehicleViewModel>()
    private val forgotPasswordViewModel by viewModels<ForgotPasswordViewModel>()
    private val networkStatusViewModel by viewModels<NetworkStatusViewModel>()
    val localAppDataViewModel by viewModels<LocalAppDataViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated below so the inflated views pick it up.
        setTheme(R.style.Theme_ParkingHDB)

        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))

        // The nav host lives in the layout, so this lookup only works after setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        stripe = Stripe(this, configProvider.getStripeKey())

        // Built from the whole graph, so the graph's start destination counts as top level and
        // shows no Up arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setupWithNavController(navController, appBarConfiguration)

        val toolbarLayout = findViewById<AppBarLayout>(R.id.toolbar_layout)!!
        val registrationProgress = findViewById<ProgressBar>(R.id.progressbar_registration)!!
        registrationProgress.progressTintList =
            ColorStateList.valueOf(getColor(R.color.hdb_slate_blue))
        // The listener gets the toolbar, its layout, the registration progress bar and this
        // activity, so all of them can be adjusted on every destination change.
        navController.addOnDestinationChangedListener(
            AuthToolbarDestinationListener(
                toolbar,
                toolbarLayout,
                registrationProgress,
                this
            )
        )

        // Number of view models currently loading; the spinner shows while it is above zero
        val loadingCounter = Ref.IntRef()
        // All four loading streams feed the same counter, so one busy view model keeps the spinner
        // up even when another finishes.
        signUpViewModel.loading.observe(this) { isLoading ->
            updateLoadingIndicator(loadingCounter, this, isLoading as Boolean)
        }

        forgotPasswordViewModel.loading.observe(this) { loading ->
            updateLoadingIndicator(loadingCounter, this, loading as Boolean)
        }

        signInViewModel.loading.observe(this) { isLoading ->
            updateLoadingIndicator(loadingCounter, this, isLoading as Boolean)
        }

        addVehicleViewModel.loading.observe(this) { isLoading ->
            updateLoadingIndicator(loadingCounter, this, isLoading as Boolean)
        }
        // Sign-up and sign-in navigation share this forwarder to the NavigationTarget overload,
        // while vehicle steps use the VehicleFlowStep overload below.
        val fragmentLauncher: (NavigationTarget) -> Unit = { destination ->
            navigateTo(
                destination
            )
        }
        signUpViewModel.navigation.observe(this) { fragmentLauncher(it as NavigationTarget) }
        addVehicleViewModel.flowStep.observe(this) { navigateTo(it as VehicleFlowStep) }
        signInViewModel.navigation.observe(this) { fragmentLauncher(it as NavigationTarget) }
        // The code was sent: the reset screen asks for it (its success step is the reset screen's).
        forgotPasswordViewModel.email.observe(this) {
            // Every other ForgotPasswordState value is ignored here.
            if (it == ForgotPasswordState.VERIFY) navController.navigate(R.id.dest_reset_password, null)
        }
        // A confirmed account is signed in with the details it was created with, which leads on
        // to the add-vehicle landing screen.
        signUpViewModel.confirmed.observe(this) {
            // The three sign-in fields are filled from the sign-up values before signIn is called,
            // so the sign-in uses the newly created credentials.
            signInViewModel.countryCode.value = signUpViewModel.countryCodeData.value
            signInViewModel.username.value = signUpViewModel.mobileNumber.value
            signInViewModel.password.value = signUpViewModel.passwordInput.value
            signInViewModel.signIn(false)
        }
        // The card is confirmed with the setup intent of the new Stripe customer; the result comes
        // back through onActivityResult to StripeSetupCallback.
        signUpViewModel.stripeSetupIntent.observe(this) { intent ->
            intent as StripeConfirmSetupIntentParam
            // The payment method id and client secret come from the same emitted value, so they
            // always belong to the same setup intent.
            stripe.confirmSetupIntent(this, ConfirmSetupIntentParams.create(intent.paymentMethodId, intent.clientSecret))
        }
        // Sign-in, sign-up and password reset failures come back as exception states and are
        // routed by handleState.
        signInViewModel.authState.observe(this) { state ->
            handleState(this, state as AppException)
        }
        // Sign-up errors and the forgot-password otpCode stream share sign-in's handler, so one
        // exception type leads to the same screen in every flow.
        signUpViewModel.error.observe(this) { state -> handleState(this, state as AppException) }
        forgotPasswordViewModel.otpCode.observe(this) { state -> handleState(this, state as AppException) }

        // Vehicles are passed in as Base64-encoded JSON
        if (intent.extras?.get("vehicles") != null) {
            // The extra holds one OblaVoVehicle object, not a list; its vehicleno string carries
            // all numbers.
            val parser = jsonFactory.adapter(OblaVoVehicle::class.java)
            // The extra's text is Base64-decoded with DEFAULT flags and read as UTF-8; malformed
            // Base64 makes Base64.decode throw IllegalArgumentException, and malformed JSON makes
            // fromJson throw, both inside onCreate.
            val vehicles = String(
                Base64.decode(intent.extras?.get("vehicles").toString(), Base64.DEFAULT),
                Charsets.UTF_8
            )
            val vehiclesOblaVo = parser.fromJson(vehicles)
            if (vehiclesOblaVo != null) {
                if (vehiclesOblaVo.vehicleno != null) {
                    // For example, vehicleno "A1,B2" gives ["A1", "B2"]; split does not trim, so
                    // "A1, B2" keeps the leading space. The list is companion-level, so without
                    // this extra it keeps whatever an earlier activity instance stored.
                    vehicleNumbers = vehiclesOblaVo.vehicleno!!.split(",")
                }
            }
        }
        if (intent.getSerializableExtra("KEY_DESTINATION") != null) {
            // Values other than the three AuthDestination cases fall through without effect.
            when (intent.getSerializableExtra("KEY_DESTINATION") as Serializable) {
                AuthDestination.DEST_REGISTRATION_POST_SIGNED_IN_WITH_VEHICLE -> {
                    // Passes the list parsed above, which is empty if the vehicles extra was
                    // absent or had no vehicleno.
                    addVehicleViewModel.setVehicleNumbers(vehicleNumbers)
                }

                AuthDestination.DEST_REGISTRATION_POST_SIGNED_IN -> {
                    signInViewModel.destination.value = NavigationTarget.ADD_VEHICLE_LANDING
                }

                AuthDestination.DEST_SIGN_IN -> {
                    signInViewModel.destination.value = NavigationTarget.SIGN_IN
                }
            }

        }
    }

    override fun onBackPressed() {
        // On the add-vehicle landing screen Back asks to confirm cancelling registration instead
        // of popping the stack.
        if (navController.currentDestination?.id == R.id.dest_add_vehicle_landing) {
            showCancellationDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only the Up button is handled, but true is returned for every item, so no menu item reaches
     * the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    fun showCancellationDialog() {
        // The button callbacks are serializable lambdas so they can be stored in the Bundle handed
        // to the dialog destination.
        val bundle: Bundle = HdbDialogFragment.buildTwoButtonBundle(
            getString(R.string.registration_cancellation_modal_title),
            getString(R.string.registration_cancellation_modal_body),
            null, getString(R.string.registration_cancellation_modal_primary_button_label),
            getString(R.string.registration_cancellation_modal_secondary_button_label),
            @JvmSerializableLambda {
                signUpViewModel.cancelRegistration()
            }, @JvmSerializableLambda {
                signUpViewModel.continueRegistration()
            }, true
        )
        navController.navigate(R.id.dest_dialog, bundle)
    }

    /**
     * With a null errorNavigation only the generic title is passed, through the message-only
     * bundle builder.
     */
    fun showErrorDialog(errorNavigation: String?) {
        val title = getString(R.string.error_generic_title)
        val bundle = if (errorNavigation != null) {
            HdbDialogFragment.buildBundle(resources, title, errorNavigation)
        } else {
            HdbDialogFragment.buildMessageBundle(
                resources,
                title
            )
        }
        navController.navigate(R.id.dest_dialog, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 200, a cancelled result or a result code of 1 closes the task; any other
        // result code is ignored.
        if (requestCode == 200) {
            when (resultCode) {
                RESULT_CANCELED -> finishAndRemoveTask()
                1 -> finishAndRemoveTask()
            }
        }

        // Every other combination, including request 200, a cancelled card entry or a null data
        // intent, falls to the else branch and is handed to stripe.onSetupResult.
        if (requestCode == AddPaymentMethodActivityStarter.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            when (val result =
                AddPaymentMethodActivityStarter.Result.fromIntent(data)) {
                is AddPaymentMethodActivityStarter.Result.Success -> {
                    // A success without a payment method id does nothing; otherwise the id is
                    // stored before loadStripeUser runs, so the load can read it.
                    result.paymentMethod?.id?.let { stripePaymentMethodId: String ->
                        signUpViewModel.paymentMethodId = stripePaymentMethodId
                        val nextFragment: NavigationTarget = NavigationTarget.REGISTER_LOADING
                        signUpViewModel.destination.value = nextFragment
                        signUpViewModel.loadStripeUser()
                    }
                }
            }
        } else {
            // StripeSetupCallback receives the outcome of the confirmSetupIntent call started by
            // the stripeSetupIntent observer.
            stripe.onSetupResult(requestCode, data, StripeSetupCallback(this))
        }
    }

    /**
     * Maps each NavigationTarget to a graph destination; targets not listed are ignored.
     */
    fun navigateTo(destination: NavigationTarget) {
        when (destination) {
            NavigationTarget.SIGN_IN -> navController.navigate(R.id.dest_sign_in_user, null)
            NavigationTarget.CREATE_ACCOUNT ->
                navController.navigate(R.id.dest_create_account, null)

            NavigationTarget.VERIFY ->
                navController.navigate(R.id.dest_verify_account, null)

            NavigationTarget.ADD_CARD ->
                navController.navigate(R.id.dest_add_card_landing, null)

            // Launches Stripe's own card-entry activity rather than a graph screen: card only, no
            // billing address fields, not attached to a customer. Its result arrives in
            // onActivityResult under AddPaymentMethodActivityStarter.REQUEST_CODE.
            NavigationTarget.ADD_CARD_STRIPE ->
                AddPaymentMethodActivityStarter(this)
                    .startForResult(
                        AddPaymentMethodActivityStarter.Args.Builder()
                            .setShouldAttachToCustomer(false)
                            .setBillingAddressFields(BillingAddressFields.None)
                            .setPaymentMethodType(PaymentMethod.Type.Card)
                            .build()
                    )

            NavigationTarget.ADD_VEHICLE_LANDING -> {
                // Navigates by an action id, which NavController resolves from the current
                // destination; if neither it nor the graph defines that action, navigate throws
                // IllegalArgumentException.
                navController.navigate(R.id.action_verify_to_add_vehicle_landing, null)
            }
            NavigationTarget.REGISTER_LOADING -> {
                navController.navigate(R.id.dest_registration_pending, null)
            }
            NavigationTarget.REGISTER_SUCCESS -> {
                navController.navigate(R.id.dest_registration_success, null)
            }
            NavigationTarget.REGISTER_FAIL -> {
                navController.navigate(R.id.dest_registration_error, null)
            }
            NavigationTarget.DONE -> {
                navController.navigate(R.id.dest_main_activity, null)
                // finishAffinity closes this activity and those below it in the same task, so Back
                // from the main screen does not return to the auth flow.
                finishAffinity()
            }

            else -> {}
        }
    }

    /** The add-vehicle steps that open a screen; the others stay where they are. */
    fun navigateTo(step: VehicleFlowStep) {
        // Every branch navigates by an action id, so each step is valid only while the destination
        // that owns that action is current.
        when (step) {
            VehicleFlowStep.ADD_VEHICLE -> navController.navigate(R.id.action_add_vehicle_landing_to_add_vehicle)
            VehicleFlowStep.REVIEW_VEHICLE -> navController.navigate(R.id.action_add_vehicle_to_vehicle_review)
            VehicleFlowStep.OBLAVO_WEBVIEW -> navController.navigate(R.id.action_add_vehicle_landing_to_oblavo)
            VehicleFlowStep.VEHICLE_TAKEN -> navController.navigate(R.id.action_add_vehicle_vehicle_already_taken)
            VehicleFlowStep.ADD_VEHICLE_FAIL -> navController.navigate(R.id.action_add_vehicle_to_vehicle_review_empty)
            else -> {}
        }
    }

    companion object {
        /**
         * Static and shared across instances; written in onCreate from the vehicles extra and read
         * when KEY_DESTINATION asks for the with-vehicle registration.
         */
        @JvmField
        var vehicleNumbers: List<String> = listOf()

        @JvmStatic
        fun handleState(activity: AuthActivity, state: AppException) {
            when (state) {
                is UnknownException -> {
                    activity.navController.navigate(
                        R.id.dest_user_not_found,
                        null
                    )
                }

                is ServerException -> {
                    activity.navController.navigate(
                        R.id.dest_user_already_exists,
                        null
                    )
                }

                is ConnectionError -> {
                    // inclusive is false, so the landing screen stays and everything above it is
                    // popped before sign-in is requested.
                    activity.navController.popBackStack(R.id.dest_auth_landing, false)
                    activity.signInViewModel.destination.value = NavigationTarget.SIGN_IN
                }

                is ErrorCallback -> {
                    // The bundle is built from the exception itself, so the dialog content depends
                    // on what that ErrorCallback carries.
                    val bundle = HdbDialogFragment.buildErrorBundle(
                        activity.resources,
                        state
                    )
                    activity.navController.navigate(R.id.dest_dialog, bundle)
                }

                is ApiException -> {
                    // The errorId is matched exactly against two server messages to choose
                    // localized texts. For example, "Failed since user is not authorized." opens
                    // the not-authorized dialog, while any other non-null errorId is shown
                    // verbatim under the generic title.
                    val hdbError: HdbError? = state.error
                    val errorMessage: String? = hdbError?.errorId
                    var bundle: Bundle?
                    if (hdbError != null && errorMessage != null) {
                        if (Intrinsics.areEqual(
                                errorMessage,
                                "User not found in the system."
                            )
                        ) {
                            bundle = HdbDialogFragment.buildBundle(
                                activity.resources,
                                activity.resources.getString(R.string.error_user_not_found_title),
                                activity.resources.getString(R.string.error_user_not_found_body)
                            )
                        } else if (Intrinsics.areEqual(
                                errorMessage,
                                "Failed since user is not authorized."
                            )
                        ) {
                            bundle = HdbDialogFragment.buildBundle(
                                activity.resources,
                                activity.resources.getString(R.string.error_user_not_authorized_title),
                                activity.resources.getString(R.string.error_user_not_authorized_body)
                            )
                        } else {
                            bundle = HdbDialogFragment.buildMessageBundle(
                                activity.resources,
                                activity.resources.getString(R.string.error_generic_title),
                                errorMessage
                            )
                        }
                    } else {
                        // Reached when the error or its id is null, so the message argument passed
                        // here is always null.
                        bundle = HdbDialogFragment.buildMessageBundle(
                            activity.resources,
                            activity.resources.getString(R.string.error_generic_title),
                            state.error?.errorId
                        )
                    }
                    activity.navController.navigate(R.id.dest_dialog, bundle)
                }

                is ValidationException -> {
                    // no navigation
                }

                else -> {}
            }
        }

        /**
         * Called from every loading observer with the same counter created in onCreate.
         */
        @JvmStatic
        fun updateLoadingIndicator(
            loadingCounter: Ref.IntRef,
            activity: AuthActivity,
            isLoading: Boolean
        ) {
            // Each true adds one and each false removes one down to zero, and the spinner is visible only while
            // the sum is above zero. For example, sign-in true, add-vehicle true, sign-in false
            // leaves 1, so the spinner stays up until add-vehicle reports false.
            if (isLoading) {
                ++loadingCounter.element
            } else if (loadingCounter.element > 0) {
                --loadingCounter.element
            }
            // Looked up on every call; the non-null assertion throws if the layout has no
            // progressbar_loading view.
            val progressBar = activity.findViewById<ProgressBar>(R.id.progressbar_loading)!!
            progressBar.visibility = if (loadingCounter.element > 0) View.VISIBLE else View.GONE
        }
    }
}

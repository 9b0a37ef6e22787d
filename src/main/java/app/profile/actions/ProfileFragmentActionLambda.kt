/*
 * Runs one of two profile-screen actions chosen by kind: kind 0 signs the user out, and any other
 * value navigates up. Sign-out sets the view model's busy flag and revokes the session in the view
 * model's coroutine scope. On success it clears the session and resets the cached vehicle,
 * payment, key and query state held by the view model's repositories. On failure it posts the
 * error to the view model's messages. The busy flag is set back to false after either outcome.
 */
package app.profile.actions

import androidx.lifecycle.viewModelScope
import app.error.AppException
import app.myinfo.MyInfoRepository
import app.myinfo.ParkingRepositoryImpl
import app.myinfo.ParkingViewModel
import app.myinfo.PaymentRepositoryImpl
import app.myinfo.VehicleRepositoryImpl
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivityViewModel
import sg.gov.lanmerel.parking.ui.main.profile.ProfileFragment

class ProfileFragmentActionLambda(private val fragment: ProfileFragment, private val kind: Int) : Function0<Unit>, java.io.Serializable {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel: ProfileActivityViewModel = fragment.profileViewModel.value
                // The flag is set before the coroutine starts, so the busy state is already
                // visible while revokeSession suspends.
                viewModel.isBusyUpdates.value = true
                viewModel.viewModelScope.launch {
                    val logoutResult = (viewModel.userSession as MyInfoRepository).revokeSession()
                    if (logoutResult is ApiSuccess) {
                        // Local caches are only dropped once the session has been revoked
                        viewModel.profileUpdates.value = true
                        (viewModel.userSession as MyInfoRepository).clearSession()
                        // Each repository is cast to its concrete type to reach its mutable cache;
                        // setting the flow value and the identifiers to null means nothing from
                        // this user remains for the next sign-in.
                        val vehicles = viewModel.profileRepository as VehicleRepositoryImpl
                        vehicles.vehiclesFlow.value = null
                        vehicles.userId = null
                        val payments = viewModel.vehicleRepository as PaymentRepositoryImpl
                        payments.paymentMethodsFlow.value = null
                        payments.userId = null
                        payments.customerId = null
                        (viewModel.settingsRepository as ParkingViewModel).currentKey = null
                        (viewModel.accountRepository as ParkingRepositoryImpl).lastQuery = null
                    } else if (logoutResult is Failure) {
                        // A result that is neither ApiSuccess nor Failure leaves both caches and
                        // messages untouched.
                        viewModel.messages.value = logoutResult.error as AppException
                    }
                    viewModel.isBusyUpdates.value = false
                }
            }
            else -> {
                val navController = fragment.navController
                // With no nav controller the action does nothing.
                if (navController != null) {
                    navController.navigateUp()
                }
            }
        }
    }
}

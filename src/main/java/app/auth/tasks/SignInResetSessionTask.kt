/*
 * Revokes the current session through the auth repository and, when asked, also wipes the saved
 * login inputs and the per-user state held in the other repositories. Each repository is cast to
 * its concrete type to reach these fields, so any other implementation makes the cast throw.
 * Unlike the other sign-in tasks, this one never touches loading.
 */
package app.auth.tasks

import app.myinfo.MyInfoRepository
import app.myinfo.ParkingRepositoryImpl
import app.myinfo.ParkingViewModel
import app.myinfo.PaymentRepositoryImpl
import app.myinfo.VehicleRepositoryImpl
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel

/**
 * Revokes the prior session. On Success, when `clearSavedLogin` is set, resets
 * the phone inputs and clears the per-session caches held by the
 * auth/vehicle/payment/parking repositories. The Failure arm forwards to `error`.
 */
class SignInResetSessionTask(
    private val viewModel: SignInViewModel,
    private val clearSavedLogin: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.authRepository as MyInfoRepository
        when (val result = repo.revokeSession()) {
            is ApiSuccess -> {
                // With clearSavedLogin false, a successful revoke leaves every input and cache as
                // it was.
                if (clearSavedLogin) {
                    // The country code is reset to a fixed "+65" rather than to null, unlike the
                    // other cleared fields.
                    viewModel.countryCode.value = "+65"
                    viewModel.username.value = null
                    (viewModel.authRepository as MyInfoRepository).clearSession()
                    (viewModel.userRepository as VehicleRepositoryImpl).also {
                        it.vehiclesFlow.value = null
                        it.userId = null
                    }
                    (viewModel.tokenStore as PaymentRepositoryImpl).also {
                        it.paymentMethodsFlow.value = null
                        it.userId = null
                        it.customerId = null
                    }
                    (viewModel.settingsRepository as ParkingViewModel).currentKey = null
                    (viewModel.parkingRepository as ParkingRepositoryImpl).lastQuery = null
                }
            }
            is Failure -> viewModel.error.value = result.error as app.error.AppException
        }
    }
}

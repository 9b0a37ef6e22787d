/*
 * Sends the phone number and password to the remote sign-in call and reports the result to
 * SignInViewModel, keeping loading true throughout. Failures are forwarded as they are, with no
 * cast, unlike the other tasks.
 */
package app.auth.tasks

import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import compose.NavigationTarget
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel

/**
 * Signs in with the given credentials. On Success either:
 *  - rememberMe == true → emit loginSuccess
 *  - rememberMe == false → emit navigationTarget = ADD_VEHICLE_LANDING
 */
class SignInWithCredentialsTask(
    private val viewModel: SignInViewModel,
    private val phoneNumber: String,
    private val password: String,
    private val rememberMe: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        // isReady is cleared before the call and is not set again here on either outcome.
        repo.isReady = false
        when (val result = repo.remote.signIn(phoneNumber, password)) {
            is ApiSuccess -> {
                // The sign-in result value is passed on only when rememberMe is set; otherwise it
                // is dropped and only the navigation step is set.
                if (rememberMe) viewModel.loginSuccess.value = result.value
                else viewModel.navigationTarget.value = NavigationTarget.ADD_VEHICLE_LANDING
            }
            is Failure -> viewModel.error.value = result.error
        }
        viewModel.loading.value = false
    }
}

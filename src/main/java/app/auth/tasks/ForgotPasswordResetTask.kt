package app.auth.tasks

import app.model.ForgotPasswordState
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel

/**
 * Submits the password reset with (newPassword, code).
 *
 * Moves to the DONE step and clears `nric`, `newPassword`,
 * `confirmPassword` on Success; publishes the error to otpCode on Failure.
 */
class ForgotPasswordResetTask(
    private val viewModel: ForgotPasswordViewModel,
    private val newPassword: String,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        when (val result = (viewModel.authRepository as MyInfoRepository).remote.resetPassword(newPassword, code)) {
            is ApiSuccess -> {
                viewModel.email.value = ForgotPasswordState.DONE
                // The entered inputs are cleared only after a successful reset. On Failure they
                // stay, so the user can retry without retyping.
                viewModel.nric.value = null
                viewModel.newPassword.value = null
                viewModel.confirmPassword.value = null
            }
            is Failure -> {
                // Errors are published to otpCode, the same field ForgotPasswordSendCodeTask uses
                // for its failures.
                val error = result.error as app.error.AppException
                viewModel.otpCode.value = error
            }
        }
        viewModel.loading.value = false
    }
}

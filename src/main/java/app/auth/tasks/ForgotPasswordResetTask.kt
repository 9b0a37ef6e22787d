package app.auth.tasks

import app.model.ApiSuccess
import app.model.Failure
import app.model.ForgotPasswordState
import app.myinfo.MyInfoRepository
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel

/**
 * Submits the password reset with (email, code).
 *
 * Moves to the DONE step and clears `nric`, `newPassword`,
 * `confirmPassword` on Success; publishes the error to otpCode on Failure.
 */
class ForgotPasswordResetTask(
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
    private val code: String,
) {
    suspend fun run() {
        viewModel.mobileNumber.value = true
        when (val result = (viewModel.authRepository as MyInfoRepository).cognitoAuthRepository.resetPassword(email, code)) {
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
        viewModel.mobileNumber.value = false
    }
}

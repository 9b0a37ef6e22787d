package app.auth.tasks

import app.model.ForgotPasswordState
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel

/**
 * Requests a recovery code for [email]: set loading → call repo → on Success
 * move to the VERIFY step → on error publish it to otpCode → unset loading.
 */
class ForgotPasswordSendCodeTask(
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The busy flag is true for the whole request and reset at the end on either outcome.
        viewModel.loading.value = true
        when (val result = (viewModel.authRepository as MyInfoRepository).remote.resendSignUpCode(email)) {
            is ApiSuccess -> viewModel.email.value = ForgotPasswordState.VERIFY
            is Failure -> {
                // This cast assumes the Failure error is an AppException. Any other type throws
                // here, before the flag is reset.
                val error = result.error as app.error.AppException
                viewModel.otpCode.value = error
            }
        }
        viewModel.loading.value = false
    }
}

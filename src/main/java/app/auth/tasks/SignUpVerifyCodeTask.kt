/*
 * Checks the emailed code for a sign-up and passes the result to the shared verification handler.
 * Failures are split between two view model fields, so the screen can treat API errors apart from
 * others.
 */
package app.auth.tasks

import app.error.ApiException
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

/**
 * Calls `verifySignUpStep(email, code)`. On Success the `RegisterResult` is
 * handed to `onVerificationStatus`; an `ApiException` goes to `apiException`,
 * any other failure to `error`.
 */
class SignUpVerifyCodeTask(
    private val viewModel: SignUpViewModel,
    private val email: String,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        when (val result = repo.remote.verifySignUpStep(email, code)) {
            is ApiSuccess -> SignUpViewModel.onVerificationStatus(viewModel, result.value)
            is Failure -> {
                val err = result.error
                // ApiException is tested first; any other error is cast to AppException before it
                // is published.
                if (err is ApiException) viewModel.apiException.value = err
                else viewModel.error.value = err as app.error.AppException
            }
        }
        viewModel.loading.value = false
    }
}

/*
 * Asks the remote to confirm sign-up for an email, keeping loading true for the call.
 */
package app.auth.tasks

import app.myinfo.MyInfoRepository
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

/**
 * Calls `confirmSignUp(email)`; a failure is forwarded to `error`.
 */
class SignUpSendVerificationTask(
    private val viewModel: SignUpViewModel,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        // A success changes nothing on the view model, so the screen sees only loading fall back
        // to false. The email is passed through without any check here.
        when (val result = repo.remote.confirmSignUp(email)) {
            is Failure -> viewModel.error.value = result.error as app.error.AppException
            else -> {}
        }
        viewModel.loading.value = false
    }
}

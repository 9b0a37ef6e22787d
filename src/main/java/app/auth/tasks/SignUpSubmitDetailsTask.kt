/*
 * Registers a new account from name, email and password and hands the result to the view model's
 * shared verification handler. SignUpVerifyCodeTask uses the same handler, so both steps continue
 * the flow in the same way.
 */
package app.auth.tasks

import app.model.SignUpParams
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

/**
 * Submits name/email/password. On Success the `RegisterResult` is handed to
 * `onVerificationStatus`; on Failure the error is forwarded to `error`.
 */
class SignUpSubmitDetailsTask(
    private val viewModel: SignUpViewModel,
    private val name: String,
    private val email: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        // The three inputs are wrapped into SignUpParams without any validation here.
        when (val result = repo.remote.signUp(SignUpParams(name, email, password))) {
            is ApiSuccess -> SignUpViewModel.onVerificationStatus(viewModel, result.value)
            is Failure -> viewModel.error.value = result.error as app.error.AppException
        }
        viewModel.loading.value = false
    }
}

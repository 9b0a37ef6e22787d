/*
 * Creates the user from the customer id, payment method id and vehicle list by running
 * CreateUserLambda on the repository's dispatcher. It reports only a success or fail navigation
 * step.
 */
package app.auth.tasks

import app.myinfo.CreateUserLambda
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import compose.NavigationTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

/**
 * Sets `loading=true` → runs `CreateUserLambda` → on Success sets
 * `navigationTarget = REGISTER_SUCCESS`; on Failure sets `REGISTER_FAIL`;
 * resets `loading=false`.
 */
class SignUpRegisterTask(
    private val viewModel: SignUpViewModel,
    private val customerId: String,
    private val paymentMethodId: String,
    private val vehicles: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        // paymentEnabled is read from the view model at call time rather than being passed to the
        // task.
        val lastAttemptResult = withContext(
            repo.dispatcher,
            CreateUserLambda(repo, customerId, paymentMethodId, vehicles, viewModel.paymentEnabled),
        )
        // The failure's error is not published, so the screen only learns that registration
        // failed.
        when (lastAttemptResult) {
            is ApiSuccess -> viewModel.navigationTarget.value = NavigationTarget.REGISTER_SUCCESS
            is Failure -> viewModel.navigationTarget.value = NavigationTarget.REGISTER_FAIL
        }
        viewModel.loading.value = false
    }
}

package app.auth.tasks

import app.model.ApiSuccess
import app.model.Failure
import app.model.NavigationTarget
import app.myinfo.MyInfoRepository
import app.myinfo.TokenFetchLambda
import kotlinx.coroutines.withContext
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

/**
 * Loads the Stripe user; on Success stores it and offers
 * `StripeSetupIntentParams(email, clientSecret)` to `stripeSetupIntent`.
 *
 * On Failure sets `navigationTarget = REGISTER_FAIL`.
 */
class SignUpLoadStripeUserTask(
    private val viewModel: SignUpViewModel,
    private val email: String,
) {
    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        when (val result = withContext(repo.dispatcher, TokenFetchLambda(repo, null))) {
            is ApiSuccess -> {
                // stripeUser is stored first, so it is already set when observers of
                // stripeSetupIntent react.
                viewModel.stripeUser = result.value
                // Combines the email given to this task with the client secret of the fetched
                // user. A Failure publishes no error, only REGISTER_FAIL.
                viewModel.stripeSetupIntent.value = StripeSetupIntentParams(
                    email,
                    result.value.clientSecret,
                )
            }
            is Failure -> viewModel.navigationTarget.value = NavigationTarget.REGISTER_FAIL
        }
        viewModel.loading.value = false
    }
}

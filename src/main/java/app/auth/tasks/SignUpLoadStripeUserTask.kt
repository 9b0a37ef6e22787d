package app.auth.tasks

import app.myinfo.MyInfoRepository
import app.myinfo.TokenFetchLambda
import app.result.ApiSuccess
import app.result.Failure
import compose.NavigationTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

/**
 * Loads the Stripe user; on Success stores it and offers
 * `StripeConfirmSetupIntentParam(paymentMethodId, clientSecret)` to `stripeSetupIntent`.
 *
 * On Failure sets `navigationTarget = REGISTER_FAIL`.
 */
class SignUpLoadStripeUserTask(
    private val viewModel: SignUpViewModel,
    private val paymentMethodId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        when (val result = withContext(repo.dispatcher, TokenFetchLambda(repo))) {
            is ApiSuccess -> {
                // stripeUser is stored first, so it is already set when observers of
                // stripeSetupIntent react.
                viewModel.stripeUser = result.value
                // Combines the card given to this task with the client secret of the fetched
                // user. A Failure publishes no error, only REGISTER_FAIL.
                viewModel.stripeSetupIntent.value = StripeConfirmSetupIntentParam(
                    paymentMethodId,
                    result.value.clientSecret,
                )
            }
            is Failure -> viewModel.navigationTarget.value = NavigationTarget.REGISTER_FAIL
        }
        viewModel.loading.value = false
    }
}

/*
 * Fetches the signed-in user's info and turns the outcome into a navigation target or an error on
 * SignInViewModel, keeping loading true for the whole call. Because the task is a suspend function
 * of a CoroutineScope, it can be handed straight to a launcher, though the scope itself is not
 * used.
 */
package app.auth.tasks

import app.error.UnknownException
import app.myinfo.FetchUserInfoAction
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import compose.NavigationTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel

/**
 * ApiSuccess → DONE if the user's guid is not empty, else
 * ADD_VEHICLE_LANDING; Failure with UnknownException → ADD_VEHICLE_LANDING,
 * other failures forwarded via `error`.
 */
class SignInLoadUserTask(private val viewModel: SignInViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loading.value = true
        val repo = viewModel.authRepository as MyInfoRepository
        // The action runs on repo.dispatcher via withContext, and the view model values are set
        // only after it returns.
        when (val result = withContext(repo.dispatcher, FetchUserInfoAction(repo))) {
            is ApiSuccess -> {
                if (result.value.guid.isNotEmpty()) {
                    viewModel.navigationTarget.value = NavigationTarget.DONE
                } else {
                    viewModel.navigationTarget.value = NavigationTarget.ADD_VEHICLE_LANDING
                }
            }
            is Failure -> {
                val err = result.error
                // This failure type is routed the same way as a user with an empty guid rather
                // than being shown as an error.
                if (err is UnknownException) {
                    viewModel.navigationTarget.value = NavigationTarget.ADD_VEHICLE_LANDING
                } else {
                    viewModel.error.value = err as app.error.AppException
                }
            }
        }
        viewModel.loading.value = false
    }
}

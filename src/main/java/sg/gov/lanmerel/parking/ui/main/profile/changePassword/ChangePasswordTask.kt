package sg.gov.lanmerel.parking.ui.main.profile.changePassword

import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 changes the password from the current one to the new one; any other kind asks for a
 * reset code for the signed-in user and, once sent, puts the username in oldPassword (which leads
 * to the code input).
 */
class ChangePasswordTask(private val viewModel: ChangePasswordViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.session as MyInfoRepository
        viewModel.isLoading.value = true
        viewModel.errorMessage.value = ChangePasswordErrorState.Cleared
        if (kind == 0) {
            // confirmForgotPassword runs the sign-in service's update-password call.
            when (val result = repository.remote.confirmForgotPassword(
                viewModel.oldPasswordInput.value ?: "", viewModel.newPasswordInput.value ?: "")) {
                is ApiSuccess -> viewModel.submitResult.value = ChangePasswordState.Succeeded()
                is Failure -> viewModel.submitResult.value = ChangePasswordState.Failed(result.error as Exception)
            }
        } else {
            val username = repository.getUsername()
            // resendSignUpCode runs the sign-in service's reset-password call (the code is sent).
            when (repository.remote.resendSignUpCode(username)) {
                is ApiSuccess -> viewModel.oldPassword.value = username
                is Failure -> viewModel.errorMessage.value = ChangePasswordErrorState.Raised(ChangePasswordState.ErrorCode.UNKNOWN)
            }
        }
        viewModel.isLoading.value = false
    }
}

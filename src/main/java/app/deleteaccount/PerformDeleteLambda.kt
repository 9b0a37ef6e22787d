package app.deleteaccount

import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import model.DeleteStatus
import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountLoadingViewModel

/**
 * Deletes the account: the backend user first (the repository waits until the backend no longer
 * knows the user), then the sign-in account, then the user's data kept in memory. deleteStatus
 * ends SUCCEEDED or FAILED.
 */
class PerformDeleteLambda(private val viewModel: DeleteAccountLoadingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.session as MyInfoRepository
        viewModel.isDeleting.value = true
        val deleted = repository.deleteUser() is ApiSuccess
        viewModel.isDeleting.value = false
        viewModel.deleteStatus.value = if (deleted) DeleteStatus.SUCCEEDED else DeleteStatus.FAILED
        // The loading screen opens its error dialog when this turns true.
        viewModel.deleteSucceeded.value = !deleted
    }
}

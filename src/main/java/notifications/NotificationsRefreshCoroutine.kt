package notifications

import app.error.AppException
import app.myinfo.FetchListLambda
import app.myinfo.ParkingRepositoryImpl
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sg.gov.lanmerel.parking.ui.notifications.NotificationsViewModel

/**
 * Loads the user's notification groups into notifications, or the error into errorLive; loading
 * is raised meanwhile.
 */
class NotificationsRefreshCoroutine(private val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.value = true
        // The guid must be in the repository before the request.
        viewModel.loadJob.join()
        val repository = viewModel.repository as ParkingRepositoryImpl
        when (val result = withContext(repository.dispatcher, FetchListLambda(repository))) {
            is ApiSuccess -> viewModel.mutableNotifications.value = result.data
            is Failure -> viewModel.mutableError.value = result.error as AppException
        }
        viewModel.mutableLoading.value = false
    }
}

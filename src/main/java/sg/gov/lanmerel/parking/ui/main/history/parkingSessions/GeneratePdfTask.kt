package sg.gov.lanmerel.parking.ui.main.history.parkingSessions

import app.myinfo.ParkingViewModel
import app.myinfo.RequestPdfLambda
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Sends the PDF request for [sessions] (their end times); isLoading is raised until it is sent.
 */
class GeneratePdfTask(private val viewModel: ParkingSessionsListViewModel, private val sessions: List<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.sessionSource as ParkingViewModel
        viewModel.isLoading.value = true
        val result = withContext(repository.dispatcher, RequestPdfLambda(repository, sessions))
        if (result is Failure) viewModel.errors.value = result.error
        viewModel.isLoading.value = false
    }
}

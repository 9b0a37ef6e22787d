/*
 * Files or loads a payment dispute for the history screen and reports the outcome through the
 * dispute view model's live values. The network action runs on the repository's dispatcher, and
 * the task then writes back in its caller's context. After a filed dispute confirmMutable becomes
 * true, a loaded dispute's data goes to pendingMutable, and the error of either request goes to
 * photoMutable.
 */
package sg.gov.lanmerel.parking.ui.main.history.dispute

import app.error.AppException
import app.myinfo.FetchDisputeLambda
import app.myinfo.ParkingViewModel
import app.myinfo.SubmitDisputeAction
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import model.DisputeCategory
import sg.gov.lanmerel.parking.data.ParkingSession
import sg.gov.lanmerel.parking.remoteDataSource.api.request.AddDisputeRequest

/**
 * With no [disputeId], files a dispute for the session in errorLive (addDispute); else loads that
 * dispute (getDispute). timeLive is raised meanwhile.
 */
class DisputeTask(private val viewModel: DisputeViewModel, private val disputeId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.billRepository as ParkingViewModel
        viewModel.timeMutable.value = true
        val result = if (disputeId == null) {
            // Filing needs errorLive to hold a ParkingSession. An unset reason or unset details
            // are sent as an empty string, while the attachment may stay null.
            val session = viewModel.errorLive.value as ParkingSession
            // The session is named by its id; the server also accepts its end time.
            val request = AddDisputeRequest(
                session.sessionId, session.ended,
                viewModel.reasonInput.value as String? ?: "", viewModel.detailsInput.value as String? ?: "",
                viewModel.attachmentInput.value as String?, DisputeCategory.PAYMENT
            )
            withContext(repository.dispatcher, SubmitDisputeAction(repository, request))
        } else {
            withContext(repository.dispatcher, FetchDisputeLambda(repository, disputeId))
        }
        when (result) {
            is ApiSuccess -> if (disputeId == null) viewModel.confirmMutable.value = true else viewModel.pendingMutable.value = result.data
            is Failure -> viewModel.photoMutable.value = result.error as AppException
        }
        // The busy flag drops once either outcome has been written.
        viewModel.timeMutable.value = false
    }
}

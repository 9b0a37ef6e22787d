package dispute

import app.myinfo.MyInfoRepository
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel

/**
 * Reads the user's mobile number from the sign-in service; it fills the form's mobile number
 * (reasonInput follows the repository's number).
 */
class ValidationCoroutine(private val viewModel: DisputeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.appState as MyInfoRepository).getMobileNumber()
    }
}

/*
 * Loads one parking session by its id through the view model's bill repository. It writes the
 * detail on success, or the error cast to AppException on failure, and raises a loading flag
 * around the fetch.
 */
package app.bills

import app.result.ApiSuccess
import app.result.Failure
import app.error.AppException
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel

class ParkingSessionLoader(private val viewModel: BillsListViewModel, private val sessionId: String) {

    suspend fun load() {
        // Flag is true while fetching and cleared after either result.
        viewModel.messageMutable.value = true
        when (val result = viewModel.billRepository.fetchSession(sessionId)) {
            is ApiSuccess -> {
                viewModel.detailMutable.value = result.data
            }
            is Failure -> viewModel.refreshMutable.value = result.error as AppException
        }
        viewModel.messageMutable.value = false
    }
}

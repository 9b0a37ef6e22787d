/*
 * Requests an alias change from the current mobileNumber to the entered new number. Only failures
 * are surfaced, and success updates no state.
 */
package updatemobile

import app.result.ApiSuccess
import app.result.Failure
import app.error.AppException
import app.myinfo.MyInfoRepository
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.sendMobileCodeJob() {
    loading.value = true

    // No request is made when no new number is entered.
    when (val result = mobileNumberSource.value?.let { newNumber ->
        (session as MyInfoRepository).remote.addAlias(
            mobileNumber,
            newNumber
        )
    }) {
        is ApiSuccess -> {
            // nothing to update on success
        }

        null -> {}

        is Failure -> {
            errorMessage.value = result.error as AppException?
        }
    }

    loading.value = false
}

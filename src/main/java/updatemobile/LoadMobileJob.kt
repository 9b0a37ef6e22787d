/*
 * Fetches the user's mobile number from the session repository into mobileNumber and reports
 * failures through errorMessage.
 */
package updatemobile

import app.result.ApiSuccess
import app.result.Failure
import app.error.AppException
import app.myinfo.MyInfoRepository
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.loadMobileJob() {
    loading.value = true

    // A null payload on success leaves the current mobileNumber unchanged.
    when (val result = (session as MyInfoRepository).getMobileNumber()) {
        is ApiSuccess -> {
            (result.data as String?)?.let { mobileNumber = it }
        }

        is Failure -> {
            errorMessage.value = result.error as AppException?
        }
    }

    loading.value = false

}

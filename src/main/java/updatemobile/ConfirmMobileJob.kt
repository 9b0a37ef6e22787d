/*
 * Submits the new mobile number for verification. On success it marks the flow done, clears the
 * validity flag and launches a reload of the stored number. Failures land in errorMessage.
 */
package updatemobile

import androidx.lifecycle.viewModelScope
import app.result.ApiSuccess
import app.result.Failure
import model.PhoneVerificationStep
import app.error.AppException
import app.myinfo.MyInfoRepository
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.confirmMobileJob() {
    loading.value = true

    // No request is sent when no new number is entered.
    when (val result = mobileNumberSource.value?.let { newNumber ->
        (session as MyInfoRepository).remote.verifyUserAttribute(
            newNumber
        )
    }) {
        is ApiSuccess -> {
            verifyResult.value = PhoneVerificationStep.DONE
            // The new number is now the current one.
            mobileNumberValid.value = false

            // reload the stored mobile number in the background
            viewModelScope.launch {
                // The reload is launched, not awaited, so the loading flag is cleared below before
                // it runs.
                loadMobileJob()
            }
        }

        null -> {}

        is Failure -> {
            errorMessage.value = result.error as AppException?
        }
    }

    loading.value = false
}

/*
 * Sends the same alias request as sendMobileCodeJob, but also records the outcome and, on success,
 * moves the flow to the number verification step.
 */
package updatemobile

import app.result.ApiSuccess
import app.result.Failure
import model.PhoneVerificationStep
import app.error.AppException
import app.myinfo.MyInfoRepository
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.verifyNumberJob() {
    loading.value = true

    // The result is null when no new number is entered. In that case no request is sent and
    // otpRequestResult keeps its previous value.
    val result = mobileNumberSource.value?.let { newNumber ->
        (session as MyInfoRepository).remote.addAlias(
            mobileNumber,
            newNumber
        )
    }
    // The screen marks the number field with the request's outcome.
    if (result != null) otpRequestResult.value = result
    when (result) {
        is ApiSuccess -> {
            verifyResult.value = PhoneVerificationStep.VERIFY_NUMBER
        }

        null -> {}

        is Failure -> {
            errorMessage.value = result.error as AppException?
        }
    }

    loading.value = false
}

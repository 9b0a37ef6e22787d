package updatemobile

import api.ApiSuccess
import api.Failure
import api.PhoneVerificationStep
import app.error.AppException
import app.myinfo.MyInfoRepository
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.verifyNumberJob() {
    submitState.value = true

    // A null mobileNumberSource skips the request, so the step stays unchanged and no error is
    // set.
    when (val result = mobileNumberSource.value?.let { newNumber ->
        (session as MyInfoRepository).remote.addAlias(
            mobileNumber,
            newNumber
        )
    }) {
        is ApiSuccess -> {
            // Only a successful addAlias moves the flow on to the VERIFY_NUMBER step.
            errorMessageInput.value = PhoneVerificationStep.VERIFY_NUMBER
        }

        is Failure -> {
            isSubmitting.value = result.error as AppException?
        }
    }

    submitState.value = false
}

package updatemobile

import androidx.lifecycle.viewModelScope
import api.ApiSuccess
import api.Failure
import api.PhoneVerificationStep
import app.error.AppException
import app.myinfo.MyInfoRepository
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.confirmMobileJob() {
    submitState.value = true

    when (val result = mobileNumberSource.value?.let { newNumber ->
        (session as MyInfoRepository).remote.confirmAlias(
            newNumber
        )
    }) {
        is ApiSuccess -> {
            // The step becomes DONE before the stored number is reloaded.
            errorMessageInput.value = PhoneVerificationStep.DONE
            mobileNumberValid.update(mobileNumberSource)

            // reload the stored mobile number in the background
            viewModelScope.launch {
                loadMobileJob()
            }
        }

        is Failure -> {
            isSubmitting.value = result.error as AppException?
        }
    }

    submitState.value = false
}

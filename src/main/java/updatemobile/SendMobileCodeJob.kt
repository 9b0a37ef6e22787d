package updatemobile

import api.ApiSuccess
import api.Failure
import app.error.AppException
import app.myinfo.MyInfoRepository
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.sendMobileCodeJob() {
    submitState.value = true

    // When mobileNumberSource holds no value, no request is made and neither branch runs; only
    // submitState is toggled.
    when (val result = mobileNumberSource.value?.let { newNumber ->
        (session as MyInfoRepository).remote.addAlias(
            mobileNumber,
            newNumber
        )
    }) {
        is ApiSuccess -> {
            // nothing to update on success
        }

        is Failure -> {
            isSubmitting.value = result.error as AppException?
        }
    }

    submitState.value = false
}

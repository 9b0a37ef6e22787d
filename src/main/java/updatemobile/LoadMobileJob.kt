package updatemobile

import api.ApiSuccess
import api.Failure
import app.error.AppException
import app.myinfo.MyInfoRepository
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.loadMobileJob() {
    submitState.value = true

    when (val result = (session as MyInfoRepository).getMobileNumber()) {
        is ApiSuccess -> {
            (result.data as String?)?.let { mobileNumber = it }
        }

        is Failure -> {
            isSubmitting.value = result.error as AppException?
        }
    }

    submitState.value = false

}

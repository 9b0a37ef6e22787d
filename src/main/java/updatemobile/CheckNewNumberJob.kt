/*
 * Submits the entered verification code and, if it is accepted, launches the number confirmation
 * step. The session must be a MyInfoRepository, or the cast throws.
 */
package updatemobile

import androidx.lifecycle.viewModelScope
import app.result.ApiSuccess
import app.result.Failure
import app.error.ApiException
import app.error.AppException
import app.myinfo.MyInfoRepository
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel

suspend fun UpdateMobileViewModel.checkNewNumberJob() {
    loading.value = true

    // With no code entered, no request is sent and only the loading flag toggles.
    when (val result = codeInput.value?.let { code ->
        (session as MyInfoRepository).remote.sendVerificationCode(
            code
        )
    }) {
        is ApiSuccess -> {
            // code accepted, confirm the new number
            viewModelScope.launch {
                // This is launched rather than awaited, so the loading flag is cleared below
                // before the confirmation sets it again.
                confirmMobileJob()
            }
        }

        null -> {}

        is Failure -> {
            (result.error as AppException?).let {
                // API errors go to resendResult. Any other error, or a null one, goes to
                // errorMessage.
                when (it) {
                    is ApiException -> resendResult.value = it
                    else -> errorMessage.value = it
                }
            }
        }
    }

    loading.value = false


}

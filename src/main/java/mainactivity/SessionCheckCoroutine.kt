package mainactivity

import app.error.AppException
import app.error.SessionExpiredError
import app.error.UnknownException
import app.error.UserInfoNotFoundError
import app.myinfo.FetchUserInfoAction
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import model.LogoutReason
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel

/**
 * Checks the signed-in user: cached user info, else a user-info request. eventMutable ends true
 * once the user is there; stateMutable gets the reason to leave the main screen.
 */
class SessionCheckCoroutine(
    @JvmField val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val m = viewModel
        // eventMutable starts false on each run. It turns true only when user info is
        // cached or the request succeeds.
        m.detailMutable.value = true
        m.eventMutable.value = false
        val appRepository = m.appRepository as MyInfoRepository
        // Cached user info makes the request unnecessary, so the coroutine ends here
        // without suspending.
        if (appRepository.getUserInfo() != null) {
            m.eventMutable.value = true
            return
        }
        when (val value = withContext(appRepository.dispatcher, FetchUserInfoAction(appRepository))) {
            is ApiSuccess -> {
                m.eventMutable.value = true
            }
            is Failure -> {
                // Session expiry and missing user info become states. Any other AppException is shown
                // as an alert.
                // The repository reports a user it does not know (404) as UnknownException.
                val e = value.error as AppException
                if (e is SessionExpiredError) {
                    m.stateMutable.value = LogoutReason.SESSION_EXPIRES
                } else {
                    if (e is UserInfoNotFoundError || e is UnknownException) m.stateMutable.value = LogoutReason.USER_INFO_NOT_FOUND
                    else m.alertMutable.value = e
                }
            }
        }
    }
}

package app.myinfo

import app.result.ApiResult
import kotlinx.coroutines.flow.StateFlow
import sg.gov.lanmerel.parking.data.UserInfo

/** The signed-in user's account (MyInfoRepository). */
interface AuthRepository {
    /** The user's paymentExpired flag; null before the user is loaded and after clearSession. */
    val stateFlow: StateFlow<Boolean?>

    suspend fun waitForUserInfo(): Boolean

    fun clearSession()

    suspend fun logout(): ApiResult<*>

    fun getUsername(): String

    suspend fun revokeSession(): ApiResult<*>

    fun getUserInfo(): UserInfo?

    /** The OblaVo vehicle page. */
    fun getBaseUrl(): String
}

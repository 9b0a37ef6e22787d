package app.myinfo

import androidx.lifecycle.MutableLiveData
import app.auth.AuthApi
import app.auth.CognitoAuthRepository
import app.error.ConnectionError
import app.keys2.ConfigSource
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import model.ResultStatus
import parking.api.ParkingApi
import sg.gov.lanmerel.parking.data.UserInfo
import timing.IntervalConstants

/**
 * The casts below expect remote to be a CognitoAuthRepository and tokenStore a DefaultKeyProvider;
 * other types throw ClassCastException.
 */
class MyInfoRepository(
    val remote: AuthApi,
    val api: ParkingApi,
    val tokenStore: ConfigSource
) : AuthRepository {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    internal val userInfoLiveData = MutableLiveData<UserInfo?>()
    var isReady = true
    override val stateFlow = MutableStateFlow<Boolean?>(null)
    val eventFlow = MutableStateFlow<String?>(null)

    // Polls at each interval and stops at the first failed fetch, returning true;
    // returns false when every attempt succeeds.
    override suspend fun waitForUserInfo(): Boolean {
        var result = false
        for (interval in IntervalConstants.intervals) {
            delay((interval as Number).toLong())

            val info = withContext(dispatcher, FetchUserInfoAction(this))
            // Only ApiSuccess or Failure can arrive here; the else branch just makes the when
            // exhaustive.
            when (info) {
                is ApiSuccess -> {}
                is Failure -> {
                    result = true
                    break
                }
                else -> {}
            }
        }

        return result
    }

    /**
     * Returns true on the first attempt whose status equals ResultStatus.SUCCESS. Errors and other
     * statuses keep polling, and false comes back once the intervals run out. With no intervals,
     * no request is made.
     */
    suspend fun waitForRegistration(authCode: String): Boolean {
        var result = false
        for (interval in IntervalConstants.intervals) {
            delay((interval as Number).toLong())
            val info = withContext(dispatcher) {
                try {
                    val token = (remote as CognitoAuthRepository).getBearerToken()
                    val key = (tokenStore as DefaultKeyProvider).getKey()

                    val data = api.getRegistrationStatus(
                        key = key, xbear = token, authCode = authCode
                    )

                    ApiSuccess(data.userRegistrationStatus)
                } catch (e: Exception) {
                    // The error is kept per attempt so that later intervals still run.
                    Failure(ResultFactory.toError(e))
                }
            }
            when {
                (info is ApiSuccess<*>) && (info.data == ResultStatus.SUCCESS) -> {
                    result = true
                    break
                }
            }
        }

        return result
    }

    var sessionId: String? = null

    /**
     * This resets only local state; the remote session is left as it is.
     */
    override fun clearSession() {
        userInfoLiveData.postValue(null)
        stateFlow.value = null
        sessionId = null
    }

    override suspend fun logout(): ApiResult<*> {
        val result = (remote as CognitoAuthRepository).signOut()

        // The cache is cleared only on a successful sign-out, so a failed one keeps the cached
        // user.
        if (result is ApiSuccess<*>) this.clearSession()

        return result
    }

    override fun getUsername(): String {
        var username = ""

        // Any failure, including a failed cast, is rethrown as ConnectionError and the cause is
        // dropped.
        try {
            username = (remote as CognitoAuthRepository).getUsername()
        } catch (e: Exception) {
            throw ConnectionError()
        }
        return username
    }

    override suspend fun revokeSession(): ApiResult<*> {
        // The cast and signOut are not wrapped here, so their exceptions reach the caller.
        val result = (remote as CognitoAuthRepository).signOut()

        if (result is ApiSuccess<*>) this.clearSession()

        return result
    }

    /**
     * This is null before the first valid fetch and after clearSession.
     */
    override fun getUserInfo(): UserInfo? {
        return userInfoLiveData.value
    }

    /**
     * Deletes the account: the backend's user first (ConfirmLambda waits until it is gone), then
     * the sign-in account. Logging out never comes here.
     */
    suspend fun deleteUser(): ApiResult<*> {
        val deleted = withContext(dispatcher, ConfirmLambda(this))
        if (deleted !is ApiSuccess<*>) return deleted

        val result = (remote as CognitoAuthRepository).deleteUser()

        if (result is ApiSuccess<*>) this.clearSession()

        return result
    }

    /** Sends the feedback the user typed, with the category picked, for the user sessionId. */
    suspend fun submitFeedback(category: String, text: String): ApiResult<Unit> = withContext(dispatcher) {
        try {
            val token = (remote as CognitoAuthRepository).getBearerToken()
            val key = (tokenStore as DefaultKeyProvider).getKey()
            api.submitFeedback(key, token, sessionId!!, mapOf("category" to category, "message" to text))
            ApiSuccess(Unit)
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
    }

    /** The phone number of the sign-in account, also published on eventFlow. */
    suspend fun getMobileNumber(): ApiResult<String> = withContext(dispatcher, UpdateStateLambda(this))

    // The OblaVo (MyInfo) page; the system property points it elsewhere, e.g. at the stub server.
    private val baseUrl: String = System.getProperty("parking.oblavo.url", "https://api01.portal.example/auth/myinfo")

    override fun getBaseUrl(): String = baseUrl
}

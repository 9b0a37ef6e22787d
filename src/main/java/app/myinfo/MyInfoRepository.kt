package app.myinfo

import androidx.lifecycle.t0_2
import app.auth.AuthApi
import app.auth.CognitoAuthRepository
import app.common.CoroutineUtils
import app.error.ApiException
import app.error.ConnectionError
import app.error.UnknownException
import app.keys2.ConfigSource
import app.keys2.DefaultKeyProvider
import app.mapping.ResultFactory
import app.network.HttpStatusException
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.ErrorCode
import app.result.Failure
import app.result.ResultStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.withContext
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

    private val dispatcher = m0_2.b
    private val userInfoLiveData = t0_2<UserInfo?>()
    private var isReady = true
    private val stateFlow = MutableStateFlow<Any?>(null)
    private val eventFlow = MutableStateFlow<Any?>(null)

    // Polls at each interval and stops at the first failed fetch, returning true;
    // returns false when every attempt succeeds.
    override suspend fun waitForUserInfo(): Boolean {
        var result = false
        for (interval in IntervalConstants.intervals) {
            CoroutineUtils.delay(interval)

            val info = withContext(dispatcher) {
                try {
                    val token = (remote as CognitoAuthRepository).getBearerToken()
                    val key = (tokenStore as DefaultKeyProvider).getKey()

                    val user = api.getUserInfo(key = key, xbear = token)

                    when {
                        // A user with an empty guid or stripeCustomerId counts as a failed fetch,
                        // so nothing is published and polling stops with true.
                        user.guid.isEmpty() || user.stripeCustomerId.isEmpty() -> Failure(ApiException(null, null))
                        else -> {
                            userInfoLiveData.postValue(user)
                            // stateFlow carries only the paymentExpired flag, not the user.
                            stateFlow.value = user.paymentExpired
                            ApiSuccess(user)
                        }
                    }
                } catch (e: Exception) {
                    // A NOT_FOUND status becomes UnknownException; every other error, including a
                    // failed cast, goes through ResultFactory.
                    if (e is HttpStatusException && e.code == ErrorCode.NOT_FOUND.code) Failure(
                        UnknownException()
                    )
                    else Failure(ResultFactory.fromException(e))
                }
            }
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
            CoroutineUtils.delay(interval)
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
                    Failure(ResultFactory.fromException(e))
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

    private var sessionId: String? = null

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
        // The cast and deleteUser are not wrapped here, so their exceptions reach the caller.
        val result = (remote as CognitoAuthRepository).deleteUser()

        if (result is ApiSuccess<*>) this.clearSession()

        return result
    }

    /**
     * This is null before the first valid fetch and after clearSession.
     */
    override fun getUserInfo(): UserInfo? {
        return userInfoLiveData.value
    }
    private val baseUrl: String = "https://api01.portal.example/auth/myinfo"

}

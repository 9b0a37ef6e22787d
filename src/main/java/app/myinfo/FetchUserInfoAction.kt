package app.myinfo

import app.auth.CognitoAuthRepository
import app.error.ApiException
import app.error.UnknownException
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.ErrorCode
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import sg.gov.lanmerel.parking.data.UserInfo

/**
 * Fetches the signed-in user's info once; a valid user is cached in the repository, on the main
 * thread, before success is returned, so every caller reads it from getUserInfo() at once.
 */
class FetchUserInfoAction(
    private val repository: MyInfoRepository
) : suspend (CoroutineScope) -> ApiResult<UserInfo> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<UserInfo> =
        try {
            val token = (repository.remote as CognitoAuthRepository).getBearerToken()
            val key = (repository.tokenStore as DefaultKeyProvider).getKey()

            val user = repository.api.getUserInfo(key = key, xbear = token)

            when {
                // A user with an empty guid or stripeCustomerId counts as a failed fetch, so
                // nothing is published.
                user.guid.isEmpty() || user.stripeCustomerId.isEmpty() -> Failure(ApiException(null, null))
                else -> {
                    withContext(Dispatchers.Main.immediate) { repository.userInfoLiveData.value = user }
                    // stateFlow carries only the paymentExpired flag, not the user.
                    repository.stateFlow.value = user.paymentExpired
                    ApiSuccess(user)
                }
            }
        } catch (e: Exception) {
            // A NOT_FOUND status (no user for this account) becomes UnknownException; every other
            // error, including a failed cast, goes through ResultFactory.
            if (e is HttpException && e.code() == ErrorCode.NOT_FOUND.code) Failure(UnknownException())
            else Failure(ResultFactory.toError(e))
        }
}

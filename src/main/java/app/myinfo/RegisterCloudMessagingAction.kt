/*
 * Registers a device's push messaging token for userId with the parking API, tagged as android,
 * using the bearer token and API key read through the repository's public fields. Success yields
 * ApiSuccess(Unit); any exception, including a failed cast of remote or tokenStore, comes back as
 * a Failure.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CloudMessagingRegistrationRequest

class RegisterCloudMessagingAction(
    private val repository: MyInfoRepository,
    private val userId: String,
    private val token: String
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> {
        return try {
            val bear = (repository.remote as CognitoAuthRepository).getBearerToken()
            val key = (repository.tokenStore as DefaultKeyProvider).getKey()

            // The constructor's token is the messaging token; the bearer token is fetched
            // separately above.
            val request = CloudMessagingRegistrationRequest(
                token, "android"
            )

            repository.api.registerCloudMessaging(
                xapikey = key,
                xbear = bear,
                userId = userId,
                request = request
            )

            ApiSuccess(Unit)
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
    }
}

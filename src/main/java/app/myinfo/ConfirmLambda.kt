/*
 * Runs one suspendable request that deletes the current session's user on the backend and then
 * reports whether the repository confirms the user is gone. It reads a bearer token and an API
 * key, calls deleteUser with the stored session id, and then waits on waitForUserInfo.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.error.ApiException
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.HdbError

internal class ConfirmLambda(
    private val repository: MyInfoRepository,
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> =
        try {
            val token = (repository.remote as CognitoAuthRepository).getBearerToken()
            val key = (repository.tokenStore as DefaultKeyProvider).getKey()

            // A null sessionId makes the !! throw, and the catch below turns that into a Failure.
            repository.api.deleteUser(
                apiKey = key,
                bearerToken = token,
                guid = repository.sessionId!!,
            )

            // True from waitForUserInfo means success; false yields a Failure with a fixed message
            // even though the delete call returned.
            if (repository.waitForUserInfo()) {
                ApiSuccess(Unit)
            } else {
                Failure(ApiException(null, HdbError("The user is still registered.")))
            }
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
}

/*
 * Resolves the phone number to show for the current user, publishes it on the repository's
 * eventFlow and returns it. A Failure from getPhoneNumber is passed through unchanged, and thrown
 * exceptions become a Failure.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope

internal class UpdateStateLambda(private val repository: MyInfoRepository) : suspend (CoroutineScope) -> ApiResult<String> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<String> =
        try {
            when (val result = (repository.remote as CognitoAuthRepository).getPhoneNumber()) {
                is ApiSuccess -> {
                    // A null phone number falls back to the username, so eventFlow receives the
                    // username instead.
                    val number = result.data ?: repository.getUsername()
                    repository.eventFlow.value = number
                    ApiSuccess(number)
                }
                is Failure -> Failure(result.error)
            }
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
}

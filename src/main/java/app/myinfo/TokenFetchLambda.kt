package app.myinfo

import app.auth.CognitoAuthRepository
import app.exceptions.toAppException
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure

internal class TokenFetchLambda(
    private val repository: MyInfoRepository,
) {
    suspend fun invoke(): ApiResult<ResponseCreateUserModel> =
        try {
            // A failed cast, token lookup or request is caught below, so callers get a Failure
            // instead of an exception.
            val token = (repository.remote as CognitoAuthRepository).getBearerToken()
            val key = (repository.tokenStore as DefaultKeyProvider).getKey()

            repository.api
                .createStripeUser(key, token)
                .let(::ApiSuccess)
        } catch (e: Exception) {
            Failure(e.toAppException())
        }
}

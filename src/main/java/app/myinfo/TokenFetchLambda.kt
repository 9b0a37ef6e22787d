/*
 * Asks the backend to create a Stripe user for the signed-in account and returns the response in
 * ApiSuccess. The bearer token and API key are read first. Any exception, including a failed cast,
 * becomes a Failure through ResultFactory.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.StripeUser

internal class TokenFetchLambda(
    private val repository: MyInfoRepository,
) : suspend (CoroutineScope) -> ApiResult<StripeUser> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<StripeUser> =
        try {
            val token = (repository.remote as CognitoAuthRepository).getBearerToken()
            val key = (repository.tokenStore as DefaultKeyProvider).getKey()

            repository.api
                .createStripeUser(key, token)
                .let(::ApiSuccess)
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
}

/*
 * Registers a user on the backend and returns the new session id once the repository confirms the
 * registration. The token, API key, username and the account's name attribute are all read before
 * createUser is sent, so if any of them fails no request is made. Every exception, including a
 * failed cast, ends as a Failure through ResultFactory.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.auth2.AuthClientHolder
import app.error.ApiException
import app.error.ConnectionError
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import com.amplifyframework.auth.AuthUserAttributeKey
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.HdbError
import sg.gov.lanmerel.parking.remoteDataSource.api.request.CreateUserRequest

internal class CreateUserLambda(
    private val repository: MyInfoRepository,
    private val customerId: String,
    private val paymentMethodId: String,
    private val vehicles: List<String>,
    private val basicUser: Boolean,
) : suspend (CoroutineScope) -> ApiResult<String> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<String> =
        try {
            val authRepo = repository.remote as CognitoAuthRepository

            val token = authRepo.getBearerToken()
            val key = (repository.tokenStore as DefaultKeyProvider).getKey()
            val currentUsername = repository.getUsername()
            // Any failure while reading the name attribute is replaced by ConnectionError, which
            // the outer catch then converts, so the original cause is not passed on.
            val fullName =
                try {
                    (authRepo.config as AuthClientHolder)
                        .client.getUserAttributes()
                        .get(AuthUserAttributeKey.name().keyString)
                        .toString()
                } catch (e: Exception) {
                    throw ConnectionError()
                }

            val response =
                repository.api.createUser(
                    apiKey = key,
                    bearerToken = token,
                    CreateUserRequest(
                        customerId,
                        paymentMethodId,
                        null,
                        vehicles,
                        basicUser,
                        currentUsername,
                        fullName,
                    ),
                )

            val sessionId = response.guid

            // The guid is returned only after waitForRegistration reports true; otherwise the
            // caller gets a Failure with a fixed message and no id.
            if (repository.waitForRegistration(sessionId)) {
                ApiSuccess(sessionId)
            } else {
                Failure(ApiException(null, HdbError("The registration did not complete.")))
            }
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
}

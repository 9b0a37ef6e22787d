/*
 * Fetches notification groups for the repository's last query and wraps them in ApiSuccess. A
 * bearer token and an API key are read first, and any exception is converted to a Failure through
 * ResultFactory.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.result.ApiSuccess
import app.result.ApiResult
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.NotificationsGroup

internal class FetchListLambda(
    private val repository: ParkingRepositoryImpl,
) : suspend (CoroutineScope) -> ApiResult<List<NotificationsGroup>> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<List<NotificationsGroup>> =
        try {
            val token = (repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
            val key = (repository.cache as DefaultKeyProvider).getKey()

            repository.localDataSource
                .getNotifications(
                    apiKey = key,
                    bearerToken = token,
                    query = repository.lastQuery!!,
                ).let(::ApiSuccess)
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
}

package app.myinfo

import app.auth.CognitoAuthRepository
import app.exceptions.toAppException
import app.keys2.DefaultKeyProvider
import app.result.ApiSuccess
import app.result.Failure

internal class FetchListLambda(
    private val repository: ParkingRepositoryImpl,
) {
    suspend fun invoke() =
        try {
            val token = (repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
            val key = (repository.cache as DefaultKeyProvider).getKey()

            // A null lastQuery throws before getNotifications runs; that, a failed cast or a
            // request error is returned as a Failure.
            repository.localDataSource
                .getNotifications(
                    apiKey = key,
                    bearerToken = token,
                    query = repository.lastQuery!!,
                ).let(::ApiSuccess)
        } catch (e: Exception) {
            Failure(e.toAppException())
        }
}

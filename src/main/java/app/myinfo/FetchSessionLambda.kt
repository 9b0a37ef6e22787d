/*
 * Fetches one parking session by number for the current key, with the same token, key and call
 * order as the dispute fetch, returning ApiSuccess or a Failure.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.ParkingSession

class FetchSessionLambda(
    private val repository: ParkingViewModel,
    private val sessionNo: String
) : suspend (CoroutineScope) -> ApiResult<ParkingSession> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<ParkingSession> = try {
        val bearerToken = ( repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
        val url = (repository.cache as DefaultKeyProvider).getKey()
        // currentKey must be set; if it is null the !! throws and the result is a Failure.
        val session = repository.localDataSource.getSession(url, bearerToken, repository.currentKey!!, sessionNo)
        ApiSuccess(session)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

/*
 * Fetches one dispute by number for the current key, returning ApiSuccess with it or a Failure for
 * any exception. If remoteDataSource or cache is of another type, its cast throws, which also ends
 * in Failure.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.Dispute

class FetchDisputeLambda(
    private val repository: ParkingViewModel,
    private val disputeNo: String
) : suspend (CoroutineScope) -> ApiResult<Dispute> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Dispute> = try {
        val bearerToken = (repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
        val url = (repository.cache as DefaultKeyProvider).getKey()

        // This class does not keep the dispute; it goes back only in the result.
        val dispute = repository.localDataSource.getDispute(url, bearerToken, repository.currentKey!!, disputeNo)
        ApiSuccess(dispute)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

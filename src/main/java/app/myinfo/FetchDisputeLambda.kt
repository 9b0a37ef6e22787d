package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.model.ApiSuccess
import app.model.Failure

class FetchDisputeLambda(
    private val repository: ParkingViewModel,
    private val disputeNo: String
) {
    /**
     * Any exception, including a failed cast or a null currentKey, is returned as Failure instead
     * of being thrown.
     */
    suspend operator fun invoke() = try {
        val bearerToken = (repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
        val url = (repository.cache as DefaultKeyProvider).getKey()

        val dispute = repository.localDataSource.getDispute(url, bearerToken, repository.currentKey!!, disputeNo)
        ApiSuccess(dispute)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

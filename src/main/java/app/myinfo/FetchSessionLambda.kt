package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.model.ApiSuccess
import app.model.Failure

class FetchSessionLambda(
    private val repository: ParkingViewModel,
    private val sessionNo: String
) {
    suspend operator fun invoke() = try {
        val bearerToken = ( repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
        val url = (repository.cache as DefaultKeyProvider).getKey()
        // currentKey must be set. If it is null, the exception is caught below and returned as
        // Failure.
        val session = repository.localDataSource.getSession(url, bearerToken, repository.currentKey!!, sessionNo)
        ApiSuccess(session)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

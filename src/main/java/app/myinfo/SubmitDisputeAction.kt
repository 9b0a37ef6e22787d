/*
 * Submits a dispute request for the current user through the view model's localDataSource,
 * authenticated with a bearer token and API key, returning ApiSuccess(Unit) or a Failure built
 * from any exception.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.remoteDataSource.api.request.AddDisputeRequest

class SubmitDisputeAction(
    private val dataSource: ParkingViewModel,
    private val request: AddDisputeRequest
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> {
        return try {
            val token = (dataSource.remoteDataSource as CognitoAuthRepository).getBearerToken()
            val clientId = (dataSource.cache as DefaultKeyProvider).getKey()

            // currentKey is read with !! here, so a missing key throws inside the try and is
            // reported as a Failure before anything is sent.
            dataSource.localDataSource.addDispute(
                xapikey = clientId,
                xbear = token,
                xida = dataSource.currentKey!!,
                request = request
            )

            ApiSuccess(Unit)
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
    }
}

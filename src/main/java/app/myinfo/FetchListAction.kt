/*
 * Loads the user's parking sessions as a suspend function taking a coroutine scope, returning
 * ApiSuccess with the list or a Failure built from any exception.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.ParkingStatus

class FetchListAction(
    private val dataSource: ParkingViewModel
) : suspend (CoroutineScope) -> ApiResult<List<ParkingStatus>> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<List<ParkingStatus>> {
        return try {
            // Both casts throw ClassCastException if the view model holds other implementations;
            // like a null currentKey, that lands in the catch and becomes a Failure rather than
            // escaping.
            val token = (dataSource.remoteDataSource as CognitoAuthRepository).getBearerToken()
            val clientId = (dataSource.cache as DefaultKeyProvider).getKey()

            val result = dataSource.localDataSource.getParkingSessions(
                xapikey = clientId,
                xbear = token,
                xidn = dataSource.currentKey!!
            )

            ApiSuccess(result)
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
    }
}

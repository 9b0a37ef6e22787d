package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.mapping.ResultFactory
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure

class FetchListAction(
    private val dataSource: ParkingViewModel
) {
    suspend operator fun invoke(): ApiResult<List<Any>> {
        return try {
            val token = (dataSource.remoteDataSource as CognitoAuthRepository).getBearerToken()
            val clientId = (dataSource.cache as DefaultKeyProvider).getKey()

            // currentKey is sent as xidn, and if it is null the NullPointerException becomes a
            // Failure.
            val result = dataSource.localDataSource.getParkingSessions(
                xapikey = clientId,
                xbear = token,
                xidn = dataSource.currentKey!!
            )

            // An empty list still counts as ApiSuccess.
            ApiSuccess(result)
        } catch (e: Exception) {
            Failure(ResultFactory.fromException(e))
        }
    }
}

/*
 * Looks up the registration status of one vehicle number and returns it in ApiSuccess, or a
 * Failure for any exception. Unlike the other vehicle calls it sends no userId, so a null userId
 * does not affect it.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.VehicleRegistrationStatus

class VehicleStatusLambda(
    private val repository: VehicleRepository,
    private val vehicleNo: String
) : suspend (CoroutineScope) -> ApiResult<VehicleRegistrationStatus> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<VehicleRegistrationStatus> = try {
        val bearerToken = ( repository.remoteSource as CognitoAuthRepository).getBearerToken()
        val configUrl =  (repository.authProvider as DefaultKeyProvider).getKey()
        val status = repository.apiService.getVehicleRegistrationStatus(configUrl, bearerToken, vehicleNo)
        ApiSuccess(status)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

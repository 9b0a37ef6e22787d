/*
 * Deletes one vehicle for the current user through the API, then applies DELETE for that number
 * locally, turning any exception into a Failure; the scope argument is unused.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import model.VehicleOperation

class DeleteVehicleLambda(
    private val repository: VehicleRepository,
    private val vehicleNo: String
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> = try {
        val bearerToken = ( repository.remoteSource as CognitoAuthRepository).getBearerToken()
        val keyUrl = (repository.authProvider as DefaultKeyProvider).getKey()
        // A null userId makes the !! throw NullPointerException here, which the catch turns into a
        // Failure before any local change is applied.
        repository.apiService.deleteVehicle(keyUrl, bearerToken, repository.userId!!, vehicleNo)
        applyVehicleOperation(repository,listOf(vehicleNo), VehicleOperation.DELETE)
        ApiSuccess(Unit)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

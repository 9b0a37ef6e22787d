/*
 * Loads the current user's vehicle list from the API, publishes it to vehiclesFlow and returns it
 * in ApiSuccess, or returns a Failure for any exception.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.data.Vehicle

class FetchVehicleListLambda(
    private val repository: VehicleRepository
) : suspend (CoroutineScope) -> ApiResult<List<Vehicle>> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<List<Vehicle>> = try {
        val bearerToken =  (repository.remoteSource as CognitoAuthRepository).getBearerToken()

        val keyUrl =  (repository.authProvider as DefaultKeyProvider).getKey()
        val vehicles = repository.apiService.getVehicles(keyUrl, bearerToken, repository.userId!!)

        // Set only after a successful fetch, so on failure collectors keep seeing the previous
        // list.
        repository.vehiclesFlow.value = vehicles
        ApiSuccess(vehicles)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

/*
 * Adds the given vehicle numbers for the current user through the API, then applies the same ADD
 * locally, returning ApiSuccess or a Failure instead of throwing; the scope argument is unused.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import sg.gov.lanmerel.parking.remoteDataSource.api.request.VehicleItem
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import model.VehicleOperation

class AddVehiclesLambda(
    private val repository: VehicleRepository,
    private val vehicleNos: List<String>,
    private val isPrimary: Boolean
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> = try {
        val bearerToken = (repository.remoteSource as CognitoAuthRepository).getBearerToken()

        val keyUrl = (repository.authProvider as DefaultKeyProvider).getKey()
        // All numbers in one call share the same isPrimary flag.
        val items = vehicleNos.map { VehicleItem(it, isPrimary) }
        repository.apiService.updateVehicles(keyUrl, bearerToken, repository.userId!!, items)
        // Reached only when updateVehicles returns normally, so a failed request never changes
        // local state.
        applyVehicleOperation(repository,vehicleNos, VehicleOperation.ADD)
        ApiSuccess(Unit)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

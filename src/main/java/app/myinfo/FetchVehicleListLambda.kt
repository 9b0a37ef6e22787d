package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import app.model.ApiSuccess
import app.model.Failure

class FetchVehicleListLambda(
    private val repository: VehicleRepository
) {
    suspend operator fun invoke() = try {
        val bearerToken =  (repository.remoteSource as CognitoAuthRepository).getBearerToken()

        val keyUrl =  (repository.authProvider as DefaultKeyProvider).getKey()
        val vehicles = repository.apiService.getVehicles(keyUrl, bearerToken, repository.userId!!)

        // The flow is updated before returning, so observers see the new list. If getVehicles
        // throws, this call leaves the flow unchanged.
        repository.vehiclesFlow.h(vehicles)
        ApiSuccess(vehicles)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

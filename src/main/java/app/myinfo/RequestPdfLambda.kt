/*
 * Asks the API to generate a PDF for the given items under the current key and returns ApiSuccess
 * once the call is queued. The actual response goes to a ParkingStatusCallback built on the same
 * view model.
 */
package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import sg.gov.lanmerel.parking.remoteDataSource.api.request.PdfRequest
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope

class RequestPdfLambda(
    private val repository: ParkingViewModel,
    private val requestItems: List<String>
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> = try {
        val bearerToken = ( repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
        // The request runs asynchronously; its outcome is delivered to the callback
        repository.localDataSource.generatePdf(
            (repository.cache as DefaultKeyProvider).getKey(),
            bearerToken,
            PdfRequest(repository.currentKey!!, requestItems)
        ).enqueue(ParkingStatusCallback(repository))

        // Success here means only that enqueuing did not throw, not that the PDF was produced.
        ApiSuccess(Unit)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

package app.myinfo

import app.auth.CognitoAuthRepository
import app.keys2.DefaultKeyProvider
import app.util.ResultFactory
import sg.gov.lanmerel.parking.remoteDataSource.api.request.PdfRequest
import app.model.ApiSuccess
import app.model.Failure

class RequestPdfLambda(
    private val repository: ParkingViewModel,
    private val requestItems: List<String>
) {
    /**
     * Errors before the hand-off, such as a null currentKey, come back as Failure.
     */
    suspend operator fun invoke() = try {
        val bearerToken = ( repository.remoteDataSource as CognitoAuthRepository).getBearerToken()
        // The request runs asynchronously; its outcome is delivered to the callback
        repository.localDataSource.generatePdf(
            (repository.cache as DefaultKeyProvider).getKey(),
            bearerToken,
            PdfRequest(repository.currentKey!!, requestItems)
        ).n(ParkingStatusCallback(repository))

        // Success here only means the request was handed off. The PDF outcome arrives later
        // through ParkingStatusCallback.
        ApiSuccess(Unit)
    } catch (e: Exception) {
        Failure(ResultFactory.toError(e))
    }
}

package app.myinfo

import app.result.ApiResult
import kotlinx.coroutines.flow.StateFlow
import sg.gov.lanmerel.parking.data.PaymentMethod

/** The user's payment cards (PaymentRepositoryImpl). */
interface PaymentRepository {
    /** The cards last fetched; null before the first fetch. */
    val eventFlow: StateFlow<List<PaymentMethod>?>

    /** Seconds until the user's last valid card expires; negative once it has expired. */
    val earliestExpiryTime: StateFlow<Long?>

    /** Seconds until that card starts to count as expiring; negative once it does. */
    val latestExpiryTime: StateFlow<Long?>

    suspend fun addPaymentMethod(paymentMethodId: String): ApiResult<Unit>

    suspend fun fetchPaymentMethods(): ApiResult<List<PaymentMethod>>
}

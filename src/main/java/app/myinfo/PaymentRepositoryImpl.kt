package app.myinfo

import app.auth.AuthApi
import app.keys2.ConfigSource
import app.prefs.DataSource
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.util.ResultFactory
import java.time.YearMonth
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import model.DataKey
import parking.api.ParkingApi
import sg.gov.lanmerel.parking.data.PaymentMethod
import sg.gov.lanmerel.parking.remoteDataSource.api.request.AddPaymentMethod

/**
 * The user's payment cards and when they expire. customerId is the card customer of the user
 * (DataKey.STRIPE_ID); expiry times are worked out from the card that expires last.
 */
class PaymentRepositoryImpl(
    val remoteSource: AuthApi,
    val apiService: ParkingApi,
    val authProvider: ConfigSource,
    val dataSource: DataSource,
) : PaymentRepository {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    var userId: String? = null
    var customerId: String? = null

    val paymentMethodsFlow = MutableStateFlow<List<PaymentMethod>?>(null)
    override val eventFlow = paymentMethodsFlow
    override val earliestExpiryTime = MutableStateFlow<Long?>(null)
    override val latestExpiryTime = MutableStateFlow<Long?>(null)

    /** The delay in seconds for the "card expired" reminder, sent after each fetch. */
    val balance = MutableSharedFlow<Long>(replay = 1)

    /** The delay in seconds for the "card expiring" reminder, sent after each fetch. */
    val oldestRemainingMinutes = MutableSharedFlow<Long>(replay = 1)

    override suspend fun fetchPaymentMethods(): ApiResult<List<PaymentMethod>> = withContext(dispatcher) {
        try {
            val cards = apiService.getPaymentMethods(authProvider.getKey(), remoteSource.getBearerToken(), customerId!!)
            paymentMethodsFlow.value = cards
            checkExpiringCards(this@PaymentRepositoryImpl)
            ApiSuccess(cards)
        } catch (e: Exception) {
            Failure(ResultFactory.toError(e))
        }
    }

    override suspend fun addPaymentMethod(paymentMethodId: String): ApiResult<Unit> {
        val added = withContext(dispatcher) {
            try {
                apiService.addPaymentMethod(
                    authProvider.getKey(), remoteSource.getBearerToken(), AddPaymentMethod(customerId!!, paymentMethodId)
                )
                // The reminders already shown were for the old cards; the new card gets its own.
                dataSource.removeKey(DataKey.EXPIRY_CARD)
                dataSource.removeKey(DataKey.EXPIRING_CARD)
                ApiSuccess(Unit)
            } catch (e: Exception) {
                Failure(ResultFactory.toError(e))
            }
        }
        if (added is ApiSuccess) fetchPaymentMethods()
        return added
    }

    companion object {
        /** How long before its expiry a card counts as expiring. */
        private val EXPIRING_SECONDS = TimeUnit.DAYS.toSeconds(30)

        /**
         * Works out the expiry times from the cards last fetched. A card is valid to the end of its
         * expiry month; with no cards there is nothing to expire and the times are null. The
         * "expiring" reminder is sent only while the card is still valid.
         */
        @JvmStatic
        suspend fun checkExpiringCards(repository: PaymentRepositoryImpl) {
            val zone = ZoneId.systemDefault()
            val expiry = repository.paymentMethodsFlow.value.orEmpty().maxOfOrNull {
                YearMonth.of(it.expYear, it.expMonth).plusMonths(1).atDay(1).atStartOfDay(zone).toEpochSecond()
            }
            val untilExpiry = expiry?.let { it - System.currentTimeMillis() / 1000 }
            val untilExpiring = untilExpiry?.let { it - EXPIRING_SECONDS }
            repository.earliestExpiryTime.value = untilExpiry
            repository.latestExpiryTime.value = untilExpiring
            if (untilExpiry != null && untilExpiring != null) {
                repository.balance.emit(maxOf(untilExpiry, 0))
                // A card already expired gets the expired reminder only.
                if (untilExpiry > 0) repository.oldestRemainingMinutes.emit(maxOf(untilExpiring, 0))
            }
        }
    }
}

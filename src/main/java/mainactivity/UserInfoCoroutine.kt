package mainactivity

import androidx.lifecycle.viewModelScope
import app.error.AppException
import app.myinfo.MyInfoRepository
import app.myinfo.PaymentRepositoryImpl
import app.myinfo.VehicleRepositoryImpl
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.data.UserInfo
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel

/**
 * Reads the cached user info, syncs the payment methods, starts the push-token prefetch and
 * refreshes the vehicles.
 */
class UserInfoCoroutine(
    @JvmField val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val m = viewModel
        m.detailMutable.value = true
        val appRepository = m.appRepository as MyInfoRepository
        val info: UserInfo? = appRepository.getUserInfo()
        val count = info?.notificationsCount
        // A null count leaves messageMutable untouched. Any nonzero count sets it to true.
        if (count != null) m.messageMutable.value = count.toInt() != 0
        val payments = m.sessionStore as PaymentRepositoryImpl
        if (info != null) {
            val g = info.guid
            // The prefetch is launched without awaiting it. It launches only until
            // PrefetchCoroutine sets hasLoaded, so a skipped or failed prefetch is tried again on
            // the next run.
            if (!m.hasLoaded) {
                m.viewModelScope.launch { PrefetchCoroutine(m, g).invoke(this) }
            }
            (m.authStore as VehicleRepositoryImpl).userId = g
            payments.customerId = info.stripeCustomerId
        }
        // The payment methods feed the card-expiry reminders.
        payments.fetchPaymentMethods()
        // Refresh runs whether or not a guid was cached.
        finish((m.authStore as VehicleRepositoryImpl).loadVehicles())
    }

    /**
     * detailMutable returns to false after refresh, on both success and failure. Only a failure
     * raises an alert.
     */
    private fun finish(outcome: Any?) {
        if (outcome is Failure) {
            viewModel.alertMutable.value = outcome.error as AppException
        }
        viewModel.detailMutable.value = false
    }
}

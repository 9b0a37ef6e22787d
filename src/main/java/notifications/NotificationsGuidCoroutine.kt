package notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import model.DataKey
import sg.gov.lanmerel.parking.ui.notifications.NotificationsViewModel

/**
 * Reads the stored guid once into the notifications repository: ViewModelRefreshCoroutine stores
 * it and cancels this scope, which ends the collection (and this job).
 */
class NotificationsGuidCoroutine(private val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = coroutineScope {
        val store = ViewModelRefreshCoroutine(viewModel, this, null) as suspend (String?) -> Unit
        viewModel.paymentCards.observeKey(DataKey.GUID).collect { store(it) }
    }
}

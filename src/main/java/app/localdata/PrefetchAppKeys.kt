/*
 * Deletes seven stored entries from the view model's data source, one suspending removeKey call
 * after another, and wraps that as a suspend function of a CoroutineScope so it can run as a
 * coroutine of its own.
 */
package app.localdata

import kotlinx.coroutines.CoroutineScope
import model.DataKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

suspend fun prefetch(viewModel: LocalAppDataViewModel){
    with(viewModel) {
        dataSource.removeKey(DataKey.GUID)
        dataSource.removeKey(DataKey.STRIPE_ID)
        dataSource.removeKey(DataKey.SIMCARD)
        dataSource.removeKey(DataKey.ONREPORTDISPUTETOOLTIP)
        dataSource.removeKey(DataKey.PHISHING_MSG_SEEN)
        dataSource.removeKey(DataKey.EXPIRY_CARD)
        dataSource.removeKey(DataKey.EXPIRING_CARD)
    }
}

/** prefetch as a coroutine of its own (DeleteAccountLoadingObserver). */
class PrefetchAppKeys(private val viewModel: LocalAppDataViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; prefetch runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = prefetch(viewModel)
}

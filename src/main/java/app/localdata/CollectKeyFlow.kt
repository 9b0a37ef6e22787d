package app.localdata

import kotlinx.coroutines.CoroutineScope
import model.DataKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

/**
 * Every value observed for key goes to LocalFlagUpdater along with that key.
 */
suspend fun LocalAppDataViewModel.collectKeyAsFlow(key: DataKey) {
    dataSource.observeKey(key).collect { LocalFlagUpdater(null, key, this).invoke(it, null) }
}

/** collectKeyAsFlow as a coroutine of its own (MainObserver). */
class CollectKeyFlow(private val key: DataKey, private val viewModel: LocalAppDataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectKeyAsFlow(key)
}

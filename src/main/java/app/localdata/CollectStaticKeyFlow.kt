package app.localdata

import kotlinx.coroutines.CoroutineScope
import model.ValueKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

suspend fun LocalAppDataViewModel.collectStaticKeyAsFlow(key: ValueKey) {
    // Observes GUID_KEY whatever key is given; key only reaches RepositoryFieldUpdater.
    dataSource.observeKey(LocalAppDataViewModel.GUID_KEY).collect { RepositoryFieldUpdater(null, key, this).invoke(it, null) }
}

/** collectStaticKeyAsFlow as a coroutine of its own (LocalAppDataViewModel.collectValue). */
class CollectStaticKeyFlow(private val key: ValueKey, private val viewModel: LocalAppDataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectStaticKeyAsFlow(key)
}

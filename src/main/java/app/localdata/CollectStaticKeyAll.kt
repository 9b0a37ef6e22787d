package app.localdata

import kotlinx.coroutines.CoroutineScope
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

suspend fun LocalAppDataViewModel.collectStaticKeyAsProfile() {
    // Every value observed under STRIPE_ID_KEY is passed to ProfileFieldUpdater.
    dataSource.observeKey(LocalAppDataViewModel.STRIPE_ID_KEY).collect { ProfileFieldUpdater(this, null).invoke(it, null) }
}

/** collectStaticKeyAsProfile as a coroutine of its own (MainObserver). */
class CollectStaticKeyAll(private val viewModel: LocalAppDataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectStaticKeyAsProfile()
}

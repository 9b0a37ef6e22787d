package app.localdata

import flowutils.CoroutineUtils
import keys.ValueKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

suspend fun LocalAppDataViewModel.collectStaticKeyAsFlow(key: ValueKey) {
    // Observes GUID_KEY whatever key is given; key only reaches onCollectedStringUpdater.
    CoroutineUtils.collectFlow(repository.observeKey(LocalAppDataViewModel.GUID_KEY)) { onCollectedStringUpdater(it, key) }
}

package app.localdata

import flowutils.CoroutineUtils
import keys.DataKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

/**
 * Every value observed for key goes to onCollectedFlagUpdater along with that key.
 */
suspend fun LocalAppDataViewModel.collectKeyAsFlow(key: DataKey) {
    CoroutineUtils.collectFlow(repository.observeKey(key)) { onCollectedFlagUpdater(key, it) }
}

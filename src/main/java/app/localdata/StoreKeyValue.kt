package app.localdata

import app.prefs.SetPreferenceSuspendLambda
import keys.DataKey
import s3.MapCopyCoroutine
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

/**
 * Writes value under key through setPreference on the repository's data store.
 */
suspend fun LocalAppDataViewModel.storeKeyValue(key: DataKey, value: String) {
    repository.dataStore.setPreference(MapCopyCoroutine(SetPreferenceSuspendLambda(key, value, null), null))
}

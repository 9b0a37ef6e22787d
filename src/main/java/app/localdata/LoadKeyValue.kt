package app.localdata

import keys.DataKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

/**
 * Deletes the stored entry for key through the repository.
 */
suspend fun LocalAppDataViewModel.removeKeyValue(key: DataKey) {
    repository.removeKey(key)
}

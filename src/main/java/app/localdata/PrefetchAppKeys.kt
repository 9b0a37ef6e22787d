package app.localdata

import keys.DataKey
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

/**
 * Deletes these seven stored keys one at a time, each removal finishing before the next.
 */
suspend fun prefetch(viewModel: LocalAppDataViewModel){
    with(viewModel) {
        repository.removeKey(DataKey.GUID)
        repository.removeKey(DataKey.STRIPE_ID)
        repository.removeKey(DataKey.SIMCARD)
        repository.removeKey(DataKey.ONREPORTDISPUTETOOLTIP)
        repository.removeKey(DataKey.PHISHING_MSG_SEEN)
        repository.removeKey(DataKey.EXPIRY_CARD)
        repository.removeKey(DataKey.EXPIRING_CARD)
    }
}

package ui.vehicle

import app.prefs.DataKey
import app.prefs.PreferenceRepository
import kotlinx.coroutines.flow.collectLatest
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel

/**
 * Observes the stored PHISHING_MSG_SEEN flag and passes each value on to
 * the view model.
 */
internal suspend fun markPhishingSeen(model: VehicleViewModel) {
    (model.dataSource as PreferenceRepository).observeKey(DataKey.PHISHING_MSG_SEEN).collectLatest { seen ->
        model.isPhishingMsgSeen.value = seen
    }
}

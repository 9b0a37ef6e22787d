package ui.vehicle

import model.DataKey
import app.prefs.PreferenceRepository
import kotlinx.coroutines.flow.collectLatest
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel

/**
 * Observes the stored PHISHING_MSG_SEEN flag and passes each value on to
 * the view model.
 * ParseFlagSuspendLambda reads it as a Boolean.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun markPhishingSeen(model: VehicleViewModel) {
    val store = ParseFlagSuspendLambda(model, null) as suspend (String?) -> Unit
    (model.dataSource as PreferenceRepository).observeKey(DataKey.PHISHING_MSG_SEEN).collectLatest { seen ->
        store(seen)
    }
}

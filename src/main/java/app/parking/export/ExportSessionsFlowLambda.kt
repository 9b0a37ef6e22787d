package app.parking.export

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionsListViewModel
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions.ParkingSessionsListExportFragment

/**
 * The export list's loading coroutine: pages the sessions into the fragment's adapter; isLoading is
 * reset once the collection ends. If collection throws, isLoading is left unchanged.
 */
class ExportSessionsFlowLambda(@JvmField val fragment: ParkingSessionsListExportFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessions = (fragment.viewModel.value as ParkingSessionsListViewModel).fetchSessions(true)
        // Each emission gets its own submit through the export lambda.
        sessions.collectLatest(ExportSessionsSuspendLambda(fragment))
        (fragment.viewModel.value as ParkingSessionsListViewModel).isLoading.value = false
    }
}

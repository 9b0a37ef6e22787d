package app.parking.export

import androidx.paging.PagingData
import sg.gov.lanmerel.parking.data.ParkingSession
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions.ParkingSessionsListExportFragment

/**
 * Submits each emitted page of sessions to the export fragment's adapter, if one is set.
 */
class ExportSessionsSuspendLambda(@JvmField val fragment: ParkingSessionsListExportFragment) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(item: Any?) {
        // With no adapter the lambda completes without suspending.
        fragment.sessionAdapter?.submitData(item as PagingData<ParkingSession>)
    }
}

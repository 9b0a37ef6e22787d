package app.myinfo

import app.result.ApiResult
import sg.gov.lanmerel.parking.data.ParkingSession

/** Parking sessions, bills and disputes of the user (ParkingViewModel). */
interface BillRepository {
    suspend fun fetchSession(sessionId: String): ApiResult<ParkingSession>
}

package app.myinfo

import app.auth.AuthApi
import app.auth.CognitoAuthRepository
import app.error.ConnectionError
import app.keys2.ConfigSource
import app.keys2.DefaultKeyProvider
import f4.r3_2
import f4.s3_2
import f4.t3_2
import f4.u3_2
import f4.w3_2
import parking.api.ParkingApi
import app.network.ApiHttpException
import java.io.IOException

/**
 * Paged source for fetching parking history from the API.
 * Handles pagination logic and error handling.
 */


class PaginatedRemoteSource(
    private val authSource: AuthApi, private val api: ParkingApi, private val configSource: ConfigSource, private val clientId: String
) : w3_2() {

    override suspend fun b(params: s3_2): r3_2 {
        // A missing auth token ends the load early with a ConnectionError result, before any
        // network call is made.
        val bearerToken = "Bearer ${(authSource as CognitoAuthRepository).getAuthToken()?: return t3_2(ConnectionError())}"
        // Every exception from the request is returned as an error result, so none reaches the
        // caller.
        return try {
            val url = (configSource as DefaultKeyProvider).getKey()
            val pageKey = params.a() as String? // the page key is a String
            val response = api.getParkingHistory(
                url,
                bearerToken,
                clientId,
                params.a,
                pageKey
            )
            // A null or empty page returns an empty list with no next key, which ends pagination.
            if (response.items.isNullOrEmpty()) {
                u3_2(emptyList(), null)
            } else u3_2(response.items, response.nextPage)
        } catch (e: IOException) {
            t3_2(e)
        } catch (e: ApiHttpException) {
            t3_2(e)
        } catch (e: Exception) {
            t3_2(e)
        }
    }

    override fun a() {
    }
}

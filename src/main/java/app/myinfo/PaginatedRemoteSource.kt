/*
 * Supplies parking-history pages to the Paging library. Each load gets an access token, resolves
 * the base URL from the config source and asks the API for loadSize items after the given string
 * key. Errors come back as LoadResult.Error instead of being thrown, so the pager can show them
 * and retry.
 */
package app.myinfo

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.auth.AuthApi
import app.auth.CognitoAuthRepository
import app.error.ConnectionError
import app.keys2.ConfigSource
import app.keys2.DefaultKeyProvider
import parking.api.ParkingApi
import retrofit2.HttpException
import java.io.IOException

/**
 * Paged source for fetching parking history from the API.
 * Handles pagination logic and error handling.
 */


class PaginatedRemoteSource(
    private val authSource: AuthApi, private val api: ParkingApi, private val configSource: ConfigSource, private val clientId: String
) : PagingSource<String, Any>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> = fetchPage(params)

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPage(params: LoadParams<String>): LoadResult<String, Any> {
        // A null access token stops the load before any request and is reported as a
        // ConnectionError.
        val bearerToken = "Bearer ${(authSource as CognitoAuthRepository).getAccessToken()?: return LoadResult.Error(ConnectionError())}"
        return try {
            val url = (configSource as DefaultKeyProvider).getKey()
            // Null on the first load and on refresh, since getRefreshKey returns null.
            val pageKey = params.key // the page key is a String
            val response = api.getParkingHistory(
                url,
                bearerToken,
                clientId,
                params.loadSize,
                pageKey
            )
            // prevKey is always null, so paging only moves forward. Null or empty items give an
            // empty page whose nextKey is also null, which ends loading.
            if (response.items.isNullOrEmpty()) {
                LoadResult.Page(emptyList(), null, null)
            } else LoadResult.Page(response.items as List<Any>, null, response.nextPage)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // A refresh always starts again from the first page.
    override fun getRefreshKey(state: PagingState<String, Any>): String? = null
}

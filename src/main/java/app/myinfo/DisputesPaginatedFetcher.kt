/*
 * Supplies pages of dispute records to the Android Paging library, keyed by a String page token
 * from the server. load delegates to fetchPage, which builds a bearer header from the access
 * token, asks getDisputes for one page, and maps the reply to a Page or an Error. Paging only
 * moves forward because prevKey is always null.
 */
package app.myinfo

import app.auth.AuthApi
import app.auth.CognitoAuthRepository
import app.error.ConnectionError
import app.keys2.ConfigSource
import app.keys2.DefaultKeyProvider
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import parking.api.ParkingApi

internal class DisputesPaginatedFetcher(
    private val tokenProvider: AuthApi,
    private val remoteApi: ParkingApi,
    private val configProvider: ConfigSource,
    private val requestTag: String,
) : PagingSource<String, Any>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> = fetchPage(params)

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPage(params: LoadParams<String>): LoadResult<String, Any> {
        // A missing access token ends the load with ConnectionError before any network call is
        // made.
        val token =
            (tokenProvider as CognitoAuthRepository).getAccessToken()
                ?: return LoadResult.Error(ConnectionError())
        val bearer = "Bearer $token"

        return try {
            val response =
                remoteApi
                    .getDisputes(
                        apiKey = (configProvider as DefaultKeyProvider).getKey(),
                        bearerToken = bearer,
                        src = requestTag,
                        page = params.key,
                        query = params.loadSize,
                    )

            when (val items = response.items) {
                // An empty list equals emptyList() under List equality, so both null and empty end
                // paging with a null next key.
                null, emptyList<Any>() -> LoadResult.Page(emptyList(), null, null)
                else -> LoadResult.Page(items as List<Any>, null, response.nextPage)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // A refresh always starts again from the first page.
    override fun getRefreshKey(state: PagingState<String, Any>): String? = null
}

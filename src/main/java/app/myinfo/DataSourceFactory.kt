/*
 * Supplies paging sources for the parking lists: each invocation builds a new fetcher of the kind
 * factoryId picks and hands it the remote, local and cache objects plus currentKey, all read from
 * the shared ParkingViewModel at that moment.
 */
package app.myinfo

import androidx.paging.PagingSource
import kotlin.jvm.internal.Lambda

/**
 * Lambda(0) marks a zero-argument function. factoryId 0 selects DisputesPaginatedFetcher, 1 selects
 * PaginatedFetcher, and any other value selects PaginatedRemoteSource.
 */
class DataSourceFactory(
    private val source: ParkingViewModel,
    private val factoryId: Int
) : Lambda<PagingSource<String, Any>>(0), Function0<PagingSource<String, Any>> {

    private fun createProvider(): PagingSource<String, Any> {
        // currentKey is read with !! in every branch, so it must be set on the view model before
        // the factory is invoked, or a NullPointerException is thrown here.
        return when (factoryId) {
            0 -> DisputesPaginatedFetcher(
                source.remoteDataSource,
                source.localDataSource,
                source.cache,
                source.currentKey!!
            )
            1 -> PaginatedFetcher(
                source.remoteDataSource,
                source.localDataSource,
                source.cache,
                source.currentKey!!
            )
            else ->
                PaginatedRemoteSource(
                    source.remoteDataSource,
                    source.localDataSource,
                    source.cache,
                    source.currentKey!!
                )
        }
    }

    override fun invoke(): PagingSource<String, Any> {
        return createProvider()
    }
}

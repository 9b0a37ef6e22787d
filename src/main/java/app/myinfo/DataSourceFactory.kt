package app.myinfo

import f4.w3_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(0) marks a zero-argument function. factoryId 0 selects PaginatedSessionFetcher, 1 selects
 * PaginatedFetcher, and any other value selects PaginatedRemoteSource.
 */
class DataSourceFactory(
    private val source: ParkingViewModel,
    private val factoryId: Int
) : Lambda<w3_2<Int, ParkingSession>>(0), Function0<w3_2<Int, ParkingSession>> {

    /**
     * currentKey is read at each call, and a null value throws an uncaught NullPointerException.
     */
    private fun createProvider(): w3_2<Int, ParkingSession> {
        return when (factoryId) {
            0 -> PaginatedSessionFetcher(
                remote = source.remoteDataSource,
                api = source.localDataSource,
                dataSource = source.cache,
                sessionId = source.currentKey!!
            )
            1 -> PaginatedFetcher(
                remote = source.remoteDataSource,
                api = source.localDataSource,
                dataSource = source.cache,
                sessionId = source.currentKey!!
            )
            else ->
                PaginatedRemoteSource(
                    remote = source.remoteDataSource,
                    api = source.localDataSource,
                    dataSource = source.cache,
                    sessionId = source.currentKey!!
                )
        }
    }

    /**
     * Each call builds a new fetcher; none is cached.
     */
    override fun invoke(): w3_2<Int, ParkingSession> {
        return createProvider()
    }
}

/*
 * Bundles an AuthApi, a ParkingApi and a ConfigSource, each kept as passed to the constructor,
 * with Dispatchers.IO, behind the ParkingRepository interface.
 */
package app.myinfo;

import app.auth.AuthApi;
import app.keys2.ConfigSource;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import parking.api.ParkingApi;

public final class ParkingRepositoryImpl implements ParkingRepository {
    /**
     * Holds the AuthApi argument despite its name; localDataSource holds the ParkingApi.
     */
    public final AuthApi remoteDataSource;
    public final ParkingApi localDataSource;
    public final ConfigSource cache;
    public final CoroutineDispatcher dispatcher;
    /**
     * lastQuery starts null and is not set by the constructor.
     */
    public String lastQuery;

    public ParkingRepositoryImpl(AuthApi remoteDataSource, ParkingApi localDataSource, ConfigSource cache) {
        // The dispatcher is always Dispatchers.IO and is not a constructor argument, so callers
        // cannot supply another.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.cache = cache;
        this.dispatcher = defaultDispatcher;
    }
}

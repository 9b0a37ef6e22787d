package app.myinfo;

import app.auth.AuthApi;
import app.keys2.ConfigSource;
import kotlinx.coroutines.m0_2;
import kotlinx.coroutines.y_2;
import kotlinx.coroutines.scheduling.e_2;
import parking.api.ParkingApi;

/**
 * Holds the auth and parking APIs plus config for parking lookups.
 */
public final class ParkingRepositoryImpl implements ParkingRepository {
    public final AuthApi remoteDataSource;
    public final ParkingApi localDataSource;
    public final ConfigSource cache;
    public final y_2 dispatcher;
    public String lastQuery;

    public ParkingRepositoryImpl(AuthApi remoteDataSource, ParkingApi localDataSource, ConfigSource cache) {
        // The dispatcher is always m0_2.b and is not a constructor argument, so callers cannot
        // supply another.
        e_2 defaultDispatcher = m0_2.b;
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.cache = cache;
        this.dispatcher = defaultDispatcher;
    }
}

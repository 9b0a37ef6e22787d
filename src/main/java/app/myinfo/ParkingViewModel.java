package app.myinfo;

import app.auth.AuthApi;
import app.keys2.ConfigSource;
import kotlinx.coroutines.m0_2;
import kotlinx.coroutines.y_2;
import kotlinx.coroutines.flow.q1_2;
import kotlinx.coroutines.scheduling.e_2;
import parking.api.ParkingApi;
import stateflow.FlowFactory;

/**
 * Exposes rates and status state, each created empty with null.
 */
public final class ParkingViewModel implements ParkingViewContract {
    public final AuthApi remoteDataSource;
    public final ParkingApi localDataSource;
    public final ConfigSource cache;
    public final y_2 dispatcher;

    public final q1_2 ratesState;
    public final q1_2 ratesFlow;

    public final q1_2 statusState;
    public final q1_2 statusFlow;

    public String currentKey;

    public ParkingViewModel(AuthApi remoteDataSource, ParkingApi localDataSource, ConfigSource cache) {
        // The dispatcher is always m0_2.b and is not injected.
        e_2 defaultDispatcher = m0_2.b;
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.cache = cache;
        this.dispatcher = defaultDispatcher;
        this.ratesState = FlowFactory.createStateFlow(null);
        // ratesFlow and statusFlow are the same objects as their state fields, not copies.
        this.ratesFlow = this.ratesState;
        this.statusState = FlowFactory.createStateFlow(null);
        this.statusFlow = this.statusState;
    }
}

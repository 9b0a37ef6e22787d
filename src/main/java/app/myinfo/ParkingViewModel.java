/*
 * Holds an AuthApi, a ParkingApi and a ConfigSource alongside an IO dispatcher, serves
 * fetchSession by running FetchSessionLambda on that dispatcher, and keeps two state flows that
 * ParkingStatusCallback writes to.
 */
package app.myinfo;

import app.auth.AuthApi;
import app.keys2.ConfigSource;
import app.result.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import parking.api.ParkingApi;
import sg.gov.lanmerel.parking.data.ParkingSession;

/**
 * Exposes rates and status state, each created empty with null. ratesState receives the bytes of a
 * requested sessions PDF, statusState the error of a failed request (ParkingStatusCallback).
 */
public final class ParkingViewModel implements BillRepository {
    public final AuthApi remoteDataSource;
    public final ParkingApi localDataSource;
    public final ConfigSource cache;
    /**
     * ParkingStatusCallback also passes this dispatcher as the context argument when it dispatches
     * reading the PDF body.
     */
    public final CoroutineDispatcher dispatcher;

    public final MutableStateFlow<Object> ratesState;
    /**
     * The same object as ratesState, not a read-only view, so a value set through either is seen
     * through both; statusFlow and statusState are paired the same way.
     */
    public final MutableStateFlow<Object> ratesFlow;

    public final MutableStateFlow<Object> statusState;
    public final MutableStateFlow<Object> statusFlow;

    public String currentKey;

    public ParkingViewModel(AuthApi remoteDataSource, ParkingApi localDataSource, ConfigSource cache) {
        // The dispatcher is always Dispatchers.IO and is not injected.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.cache = cache;
        this.dispatcher = defaultDispatcher;
        this.ratesState = StateFlowKt.MutableStateFlow(null);
        this.ratesFlow = this.ratesState;
        this.statusState = StateFlowKt.MutableStateFlow(null);
        this.statusFlow = this.statusState;
    }

    @Override
    public Object fetchSession(String sessionId, Continuation<? super ApiResult<ParkingSession>> continuation) {
        // withContext runs the lambda, built from this view model and sessionId, on Dispatchers.IO
        // and suspends the caller until it ends; the return is its ApiResult, or
        // COROUTINE_SUSPENDED while suspended.
        return BuildersKt.withContext(this.dispatcher, (Function2) new FetchSessionLambda(this, sessionId), continuation);
    }
}

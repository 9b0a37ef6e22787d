package sg.gov.lanmerel.parking.ui.main.history.parkingSessions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.myinfo.ParkingViewModel;
import app.myinfo.DataSourceFactory;
import app.myinfo.SettingsRepository;

import app.auth.signature.DataHolder;

import f4.ItemProfileHeaderBinding;

import h1.CoroutineUtils;

import k8.ResultFactory;

import kotlinx.coroutines.flow.g_2;
import kotlinx.coroutines.flow.k_2;

import na.CoroutineIntrinsics;

import org.jetbrains.annotations.NotNull;

import v6.FlowConverter;

/**
 * Exposes the session source's two flows as LiveData and builds a paged session list on request.
 */
public final class ParkingSessionsListViewModel extends ViewModel {
    @NotNull
    public final SettingsRepository sessionSource;
    @NotNull
    public final LiveData activeSessions;
    @NotNull
    public final LiveData recentSessions;
    @NotNull
    public final MutableLiveData<Boolean> isLoading;
    @NotNull
    public final MutableLiveData sessionsState;
    @NotNull
    public final MutableLiveData sessions;
    @NotNull
    public final MutableLiveData errors;

    public ParkingSessionsListViewModel(@NotNull SettingsRepository sessionSource) {
        super();
        this.sessionSource = sessionSource;
        // The source is cast to ParkingViewModel here, so any other SettingsRepository fails with
        // ClassCastException at construction.
        this.activeSessions = FlowConverter.toLiveData(CoroutineUtils.asFlow(((ParkingViewModel) sessionSource).ratesFlow));
        this.recentSessions = FlowConverter.toLiveData(CoroutineUtils.asFlow(((ParkingViewModel) sessionSource).statusFlow));
        this.isLoading = new MutableLiveData<Boolean>(false);
        // sessionsState and sessions are one object, so a value set through either name reaches
        // observers of both.
        MutableLiveData sessions = new MutableLiveData();
        this.sessionsState = sessions;
        this.sessions = sessions;
        this.errors = new MutableLiveData();
    }

    @NotNull
    public final k_2 getPagedSessions() {
        ParkingViewModel source = (ParkingViewModel) this.sessionSource;
        DataSourceFactory pagingSourceFactory = new DataSourceFactory(source, 2);
        // Every call builds a new factory and a new shared flow that stays in viewModelScope until
        // the view model is cleared.
        return CoroutineIntrinsics.stateIn(
                (g_2) new DataHolder(new ItemProfileHeaderBinding(), pagingSourceFactory).data,
                ResultFactory.viewModelScope(this));
    }
}

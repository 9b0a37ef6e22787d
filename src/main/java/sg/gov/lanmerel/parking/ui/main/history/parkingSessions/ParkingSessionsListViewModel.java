package sg.gov.lanmerel.parking.ui.main.history.parkingSessions;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.myinfo.ParkingViewModel;
import app.myinfo.DataSourceFactory;
import app.myinfo.BillRepository;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the session source's two PDF flows as LiveData (activeSessions the PDF's body,
 * recentSessions the error of its request) and builds a paged session list on request.
 */
public final class ParkingSessionsListViewModel extends ViewModel {
    @NotNull
    public final BillRepository sessionSource;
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

    public ParkingSessionsListViewModel(@NotNull BillRepository sessionSource) {
        super();
        this.sessionSource = sessionSource;
        // The source is cast to ParkingViewModel here, so any other BillRepository fails with
        // ClassCastException at construction.
        // Only values count: the flows start (and may return to) null.
        this.activeSessions = FlowLiveDataConversions.asLiveData(FlowKt.filterNotNull(((ParkingViewModel) sessionSource).ratesFlow));
        this.recentSessions = FlowLiveDataConversions.asLiveData(FlowKt.filterNotNull(((ParkingViewModel) sessionSource).statusFlow));
        this.isLoading = new MutableLiveData<Boolean>(false);
        // sessionsState and sessions are one object, so a value set through either name reaches
        // observers of both.
        MutableLiveData sessions = new MutableLiveData();
        this.sessionsState = sessions;
        this.sessions = sessions;
        this.errors = new MutableLiveData();
    }

    /**
     * The user's parking sessions, paged; the list and the export screen show the same pages.
     */
    @NotNull
    public final Flow fetchSessions(boolean exportMode) {
        ParkingViewModel source = (ParkingViewModel) this.sessionSource;
        DataSourceFactory pagingSourceFactory = new DataSourceFactory(source, 2);
        // Every call builds a new factory and a new shared flow that stays in viewModelScope until
        // the view model is cleared.
        return CachedPagingDataKt.cachedIn(
                new Pager(new PagingConfig(20), pagingSourceFactory).getFlow(),
                ViewModelKt.getViewModelScope(this));
    }

    /**
     * Asks for the PDF of the sessions that ended at these times; it arrives in activeSessions
     * (errors in recentSessions, or in errors when the request cannot be made).
     */
    public final void generatePdf(@NotNull List<String> sessions) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GeneratePdfTask(this, sessions));
    }
}

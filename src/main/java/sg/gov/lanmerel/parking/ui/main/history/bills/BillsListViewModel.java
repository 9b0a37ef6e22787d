package sg.gov.lanmerel.parking.ui.main.history.bills;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;

import app.bills.ParkingSessionLoader;
import app.bills.ReportDisputeTooltipCollector;
import app.myinfo.BillRepository;
import app.myinfo.DataSourceFactory;
import app.myinfo.ParkingViewModel;
import app.prefs.DataSource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * billsLive and billsMutable are the same object. Only isEmptyState starts with a value.
 * For the session detail: messageMutable is the loading flag, detailMutable the session,
 * refreshMutable the error and billsMutable whether the report-dispute tooltip was seen.
 */
public final class BillsListViewModel extends ViewModel {
    /**
     * Starts false, so the empty state stays hidden until a value is set.
     */
    public final MutableLiveData isEmptyState = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData billsMutable;
    public final MutableLiveData detailMutable;
    public final MutableLiveData billsLive;
    public final MutableLiveData refreshMutable;
    public final MutableLiveData messageMutable;
    public final DataSource billsRepository;
    public final BillRepository billRepository;
    // The bills, grouped by day and paged; cached in this view model's scope
    public final Flow bills;
    // The page source in use, which refreshBills invalidates
    public PagingSource billsSource;
    public Job tooltipJob;

    public BillsListViewModel(BillRepository billRepository, DataSource billsRepository) {
        this.billRepository = billRepository;
        this.billsRepository = billsRepository;
        this.billsMutable = new MutableLiveData();
        this.billsLive = this.billsMutable;
        this.detailMutable = new MutableLiveData();
        this.refreshMutable = new MutableLiveData();
        this.messageMutable = new MutableLiveData();
        DataSourceFactory factory = new DataSourceFactory((ParkingViewModel) billRepository, 1);
        this.bills = CachedPagingDataKt.cachedIn(
                new Pager(new PagingConfig(20), () -> (this.billsSource = (PagingSource) factory.invoke())).getFlow(),
                ViewModelKt.getViewModelScope(this));
    }

    /**
     * Loads the bills again from the first page.
     */
    public final void refreshBills() {
        if (this.billsSource != null) {
            this.billsSource.invalidate();
        }
    }

    /**
     * Loads the session with this id into detailMutable.
     */
    public final void loadSession(String sessionId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ParkingSessionLoader(this, sessionId).load(continuation));
    }

    /**
     * Follows the stored report-dispute tooltip flag in billsMutable; a second call while it runs
     * does nothing.
     */
    public final void loadDisputeData() {
        if (this.tooltipJob == null || !this.tooltipJob.isActive()) {
            this.tooltipJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ReportDisputeTooltipCollector(this).run(continuation));
        }
    }
}

package sg.gov.lanmerel.parking.ui.main.history.bills;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.prefs.DataSource;

import repository.BillRepository;

/**
 * billsLive and billsMutable are the same object. Only isEmptyState starts with a value.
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

    public BillsListViewModel(BillRepository billRepository, DataSource billsRepository) {
        this.billRepository = billRepository;
        this.billsRepository = billsRepository;
        this.billsMutable = new MutableLiveData();
        this.billsLive = this.billsMutable;
        this.detailMutable = new MutableLiveData();
        this.refreshMutable = new MutableLiveData();
        this.messageMutable = new MutableLiveData();
    }
}

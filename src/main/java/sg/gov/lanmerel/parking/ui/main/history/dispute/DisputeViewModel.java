package sg.gov.lanmerel.parking.ui.main.history.dispute;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import dispute.InputChangeObserver;
import dispute.ValidationCoroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import sg.gov.lanmerel.parking.data.Dispute;

import app.myinfo.AuthRepository;
import app.myinfo.BillRepository;
import app.myinfo.DataSourceFactory;
import app.myinfo.MyInfoRepository;
import app.myinfo.ParkingViewModel;

import usecases.ForgotPasswordUseCaseFactory;

/**
 * The report-dispute form (reasonInput = mobile number, detailsInput = e-mail, attachmentInput =
 * description, errorLive = the session disputed), one dispute's view and the disputes pager.
 * timeLive is the loading flag, photoLive the error, confirmLive the filed dispute, pendingMutable
 * the dispute loaded.
 */
public final class DisputeViewModel extends ViewModel {
    public boolean isSubmitting;
    public final ForgotPasswordUseCaseFactory disputeRepository;
    public final MutableLiveData timeLive;
    public final MutableLiveData amountMutable;
    public final MutableLiveData<Flow<PagingData<Dispute>>> resultLive;
    public final MutableLiveData typeMutable;
    public final MutableLiveData confirmMutable;
    public final MutableLiveData detailsInput;
    public final MutableLiveData typeLive;
    public final MutableLiveData amountLive;
    public final MutableLiveData confirmLive;
    public final MutableLiveData pendingMutable;
    public final BillRepository billRepository;
    public final MutableLiveData photoMutable;
    public final MutableLiveData submittedLive;
    public final MediatorLiveData validationResult;
    public final MutableLiveData errorLive;
    public final MutableLiveData timeMutable;
    public final AuthRepository appState;
    public final MutableLiveData attachmentInput;
    public final MutableLiveData photoLive;
    public final MutableLiveData reasonInput;
    // Raised while the reports list loads its first page
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);


    /**
     * Sets true only when both reason and details are non-null and non-empty. Whitespace counts as
     * filled: reason "a" with details " " gives true, while details "" gives false. Call on the
     * main thread, since it uses setValue.
     */
    public final void validate() {
        MediatorLiveData result = this.validationResult;
        String reason = (String) this.reasonInput.getValue();
        String details = (String) this.detailsInput.getValue();
        result.setValue(
                ((reason == null || reason.length() == 0) || (details == null || details.length() == 0))
                        ? false
                        : true
        );
    }

    public final void loadBills() {
        ParkingViewModel parkingRepository = (ParkingViewModel) this.billRepository;
        // The paged flow is cached in this ViewModel's scope, so the cache lasts until the
        // ViewModel is cleared.
        this.resultLive.setValue((Flow) CachedPagingDataKt.cachedIn(
                new Pager(new PagingConfig(20), new DataSourceFactory(parkingRepository, 0)).getFlow(),
                ViewModelKt.getViewModelScope(this)));
        // Set after resultLive, so observers reacting to submittedLive can already read the new
        // result.
        this.submittedLive.setValue(true);
    }

    public DisputeViewModel(AuthRepository appState, ForgotPasswordUseCaseFactory disputeRepository,
                            BillRepository billRepository) {
        this.appState = appState;
        this.disputeRepository = disputeRepository;
        this.billRepository = billRepository;
        // Reason input follows the repository's event flow rather than starting empty like the
        // other inputs.
        this.reasonInput = (MutableLiveData) FlowLiveDataConversions.asLiveData(((MyInfoRepository) appState).getEventFlow());
        this.detailsInput = new MutableLiveData();
        this.attachmentInput = new MutableLiveData();
        this.validationResult = new MediatorLiveData();
        this.resultLive = new MutableLiveData<>();
        this.pendingMutable = new MutableLiveData();
        // Starts false; loadBills sets it to true.
        this.submittedLive = new MutableLiveData(false);
        this.confirmMutable = new MutableLiveData();
        this.confirmLive = this.confirmMutable;
        this.amountMutable = new MutableLiveData();
        this.amountLive = this.amountMutable;
        this.typeMutable = new MutableLiveData();
        this.typeLive = this.typeMutable;
        this.photoMutable = new MutableLiveData();
        this.photoLive = this.photoMutable;
        this.timeMutable = new MutableLiveData();
        this.timeLive = this.timeMutable;
        this.errorLive = new MutableLiveData();
        // typeLive is the same object as typeMutable, so this sets both to false.
        this.typeLive.setValue(false);
        // Launched before the sources are attached; the coroutine is cancelled with this
        // ViewModel.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidationCoroutine(this));
        // Observer index 0 handles reason changes and index 1 handles details changes; both feed
        // validationResult.
        this.validationResult.addSource(this.reasonInput, new InputChangeObserver(this, 0));
        this.validationResult.addSource(this.detailsInput, new InputChangeObserver(this, 1));
    }

    /**
     * Files a dispute for the session in errorLive with the form's values: confirmLive gets it
     * once filed, photoLive the error.
     */
    public final void submitDispute() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisputeTask(this, null));
    }

    /**
     * Loads the dispute with this id into pendingMutable (photoLive gets the error).
     */
    public final Object loadDispute(String disputeId, Continuation<? super Unit> continuation) {
        return new DisputeTask(this, disputeId).invoke(ViewModelKt.getViewModelScope(this), continuation);
    }

    @Override
    public final void onCleared() {
        // Detaches the two sources added in the constructor, so validationResult stops observing
        // the inputs once cleared.
        MediatorLiveData mediator = this.validationResult;
        mediator.removeSource(this.reasonInput);
        mediator.removeSource(this.detailsInput);
        super.onCleared();
    }
}

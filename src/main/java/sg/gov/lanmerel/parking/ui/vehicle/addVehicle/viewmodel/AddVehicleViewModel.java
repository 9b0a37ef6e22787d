package sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import common.CommonUtils;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.myinfo.VehicleRepository;

import vehicles.AddVehicleObserver;
import vehicles.ValidateVehicleTask;

import usecases.ForgotPasswordUseCaseFactory;

import model.VehicleFlowStep;

/**
 * Add-vehicle form state. The submit button depends on both the typed number and the loading flag.
 */
public final class AddVehicleViewModel extends ViewModel {
    public final VehicleRepository repository;
    public final ForgotPasswordUseCaseFactory navigator;
    public final MutableLiveData numberInput;
    public List vehicleNumbers;
    /**
     * True until a list of numbers (OblaVo's, or the one handed to AuthActivity) is set.
     */
    public boolean firstLoad;
    /**
     * The current step of the flow; the screens that host it navigate on each value.
     */
    public final MutableLiveData flowStep;
    public final MutableLiveData addVehicleResult;
    public final MutableLiveData addVehicleResultInput;
    public final MutableLiveData mutableEvent;
    public final MutableLiveData submitEvent;
    public final MutableLiveData vehicleEntry;
    public final MutableLiveData loading;
    public final MutableLiveData fieldsValid;
    public final MediatorLiveData buttonEnabled;

    public AddVehicleViewModel(VehicleRepository repository, ForgotPasswordUseCaseFactory useCaseFactory) {
        this.repository = repository;
        this.navigator = useCaseFactory;
        this.numberInput = new MutableLiveData();
        // Empty until setVehicleNumbers runs; firstLoad marks that it has not run yet.
        this.vehicleNumbers = CollectionsKt.emptyList();
        this.firstLoad = true;
        this.flowStep = new MutableLiveData();
        this.addVehicleResult = flowStep;
        this.addVehicleResultInput = flowStep;
        this.mutableEvent = new MutableLiveData();
        this.submitEvent = mutableEvent;
        this.vehicleEntry = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.fieldsValid = loading;
        this.buttonEnabled = new MediatorLiveData();
        buttonEnabled.addSource(numberInput, new AddVehicleObserver(this, 0));
        buttonEnabled.addSource(fieldsValid, new AddVehicleObserver(this, 1));
    }

    /**
     * Drops empty strings, then trims the rest, so whitespace-only entries survive as "". Example:
     * ["AB12 ", "", "  "] gives ["AB12", ""]. Elements must be non-null Strings or the cast fails.
     */
    public final void setVehicleNumbers(List list) {
        Collection nonEmpty = new ArrayList();
        for (Object element : list) {
            if (((String) element).length() > 0) {
                nonEmpty.add(element);
            }
        }
        Collection target = new ArrayList(nonEmpty.size());
        Iterator iterator = nonEmpty.iterator();
        while (iterator.hasNext()) {
            target.add(StringsKt.trim((String) iterator.next()).toString());
        }
        this.vehicleNumbers = (List) target;
        // Cleared on every call, even when the result is empty.
        this.firstLoad = false;
        // "^ true" negates: any remaining number leads to review, none leads to the fail step.
        if (((List) target).isEmpty() ^ true) {
            flowStep.setValue(VehicleFlowStep.REVIEW_VEHICLE);
        } else {
            flowStep.setValue(VehicleFlowStep.ADD_VEHICLE_FAIL);
        }
    }

    /**
     * Checks the typed number with the server (ValidateVehicleTask): a number another user holds
     * leads to VEHICLE_TAKEN, a free one joins vehicleNumbers and submitEvent gets "" (an error
     * text otherwise).
     */
    public final void validateAndSubmitVehicle() {
        String value = (String) numberInput.getValue();
        String plate = value == null ? "" : StringsKt.trim((CharSequence) value).toString();
        if (plate.length() != 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidateVehicleTask(this, plate));
        }
    }

    /**
     * Enabled only for non-empty input while nothing is loading; null counts as false.
     */
    public final void updateButtonEnabled() {
        CharSequence value = (CharSequence) numberInput.getValue();
        boolean enabled = false;
        if (value != null && value.length() != 0) {
            Boolean busy = (Boolean) loading.getValue();
            if (CommonUtils.areEqual(busy == null ? Boolean.FALSE : busy, Boolean.FALSE)) {
                enabled = true;
            }
        }
        buttonEnabled.setValue(enabled);
    }

    @Override
    public final void onCleared() {
        MediatorLiveData x = this.buttonEnabled;
        x.removeSource(numberInput);
        // loading is the same object added as fieldsValid, so both sources are detached.
        x.removeSource(loading);
        super.onCleared();
    }
}

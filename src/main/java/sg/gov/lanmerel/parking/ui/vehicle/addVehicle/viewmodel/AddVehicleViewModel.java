package sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.text.StringUtils;

import common.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;
import collections.EmptyList;

import repositories.VehicleRepository;

import vehicles.AddVehicleObserver;

import usecases.ForgotPasswordUseCaseFactory;
import usecases.VehicleUseCase;

import models.VehicleFlowStep;

/**
 * Add-vehicle form state. The submit button depends on both the typed number and fieldsValid.
 */
public final class AddVehicleViewModel extends ViewModel {
    public final VehicleRepository repository;
    public final VehicleUseCase navigator;
    public final MutableLiveData vehicleNumberInput;
    public List vehicleNumbers;
    public boolean isInitial;
    public final MutableLiveData mutableAddVehicleResult;
    public final MutableLiveData addVehicleResult;
    public final MutableLiveData mutableEvent;
    public final MutableLiveData submitEvent;
    public final MutableLiveData vehicleEntry;
    public final MutableLiveData mutableFieldsValid;
    public final MutableLiveData fieldsValid;
    public final MediatorLiveData buttonEnabled;

    public AddVehicleViewModel(VehicleRepository repository, ForgotPasswordUseCaseFactory useCaseFactory) {
        this.repository = repository;
        this.navigator = useCaseFactory;
        this.vehicleNumberInput = new MutableLiveData();
        // Empty until setVehicleNumbers runs; isInitial marks that it has not run yet.
        this.vehicleNumbers = EmptyList.INSTANCE;
        this.isInitial = true;
        this.mutableAddVehicleResult = new MutableLiveData();
        this.addVehicleResult = mutableAddVehicleResult;
        this.mutableEvent = new MutableLiveData();
        this.submitEvent = mutableEvent;
        this.vehicleEntry = new MutableLiveData();
        this.mutableFieldsValid = new MutableLiveData();
        this.fieldsValid = mutableFieldsValid;
        this.buttonEnabled = new MediatorLiveData();
        buttonEnabled.addSource(vehicleNumberInput, new AddVehicleObserver(this, 0));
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
        // nonEmpty is a Collection, so its exact size is the capacity; 10 applies only to other
        // iterables.
        Collection target = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) nonEmpty, 10));
        Iterator iterator = nonEmpty.iterator();
        while (iterator.hasNext()) {
            target.add(StringUtils.trim((String) iterator.next()).toString());
        }
        this.vehicleNumbers = (List) target;
        // Cleared on every call, even when the result is empty.
        this.isInitial = false;
        // "^ true" negates: any remaining number leads to review, none leads to the fail step.
        if (((List) target).isEmpty() ^ true) {
            mutableAddVehicleResult.setValue(VehicleFlowStep.REVIEW_VEHICLE);
        } else {
            mutableAddVehicleResult.setValue(VehicleFlowStep.ADD_VEHICLE_FAIL);
        }
    }

    /**
     * Enabled only for non-empty input while fieldsValid is false or unset; null counts as false.
     */
    public final void updateButtonEnabled() {
        CharSequence value = (CharSequence) vehicleNumberInput.getValue();
        boolean enabled = false;
        if (value != null && value.length() != 0) {
            Boolean valid = (Boolean) mutableFieldsValid.getValue();
            if (CommonUtils.areEqual(valid == null ? Boolean.FALSE : valid, Boolean.FALSE)) {
                enabled = true;
            }
        }
        buttonEnabled.setValue(enabled);
    }

    @Override
    public final void onCleared() {
        MediatorLiveData x = this.buttonEnabled;
        x.removeSource(vehicleNumberInput);
        // mutableFieldsValid is the same object added as fieldsValid, so both sources are
        // detached.
        x.removeSource(mutableFieldsValid);
        super.onCleared();
    }
}

/*
 * Runs the manage-vehicles screen: it exposes vehicles, payment methods and auth state as
 * LiveData, with changeTrigger watching the latter two. applyVehicleChanges checks each requested
 * plate against the current vehicle list and posts an outcome to addedVehicle (the change took
 * effect) or vehicleChange (it did not, with any error text). updatePendingChange keeps a set of
 * in-flight operation kinds and mirrors whether it is empty into hasChanges. clearPendingEvents
 * and completeRefresh null the event holders once they have been shown.
 */
package sg.gov.lanmerel.parking.ui.main.profile.manageVehicles;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.vehicles.ManageVehiclesEnabledObserver;

import java.util.LinkedHashSet;
import java.util.List;

import app.myinfo.MyInfoRepository;
import app.myinfo.VehicleRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.VehicleRepositoryImpl;
import app.myinfo.PaymentRepositoryImpl;
import app.myinfo.AuthRepository;

import org.jetbrains.annotations.NotNull;

import sg.gov.lanmerel.parking.data.Vehicle;

import model.VehicleOperation;
import model.VehicleOperationError;
import model.VehicleStatus;

public final class ManageVehiclesViewModel extends ViewModel {
    @NotNull
    public final VehicleRepository userSource;
    @NotNull
    public final LiveData userVehicles;
    @NotNull
    public final LiveData plateNumbers;
    @NotNull
    public final LiveData registeredVehicles;
    @NotNull
    public final MediatorLiveData changeTrigger;
    @NotNull
    public final MutableLiveData<VehicleOperation> addedVehicle;
    @NotNull
    public final MutableLiveData<VehicleOperation> addedVehicleState;
    @NotNull
    public final MutableLiveData<VehicleOperationError> vehicleChange;
    @NotNull
    public final MutableLiveData<VehicleOperationError> vehicleChangeState;
    @NotNull
    public final MutableLiveData errorEvent;
    @NotNull
    public final MutableLiveData errorEventState;
    @NotNull
    public final LinkedHashSet<VehicleOperation> pendingChanges;
    @NotNull
    public final MutableLiveData<Boolean> hasChanges;
    @NotNull
    public final MutableLiveData<Boolean> hasChangesState;

    public ManageVehiclesViewModel(
            @NotNull VehicleRepository userSource,
            @NotNull AuthRepository authRepository,
            @NotNull PaymentRepository paymentRepository
    ) {
        super();
        this.userSource = userSource;
        this.userVehicles = FlowLiveDataConversions.asLiveData(((VehicleRepositoryImpl) userSource).getVehiclesFlow());
        // The payment methods and the user's paymentExpired flag: either one locks adding vehicles.
        this.plateNumbers = FlowLiveDataConversions.asLiveData(((PaymentRepositoryImpl) paymentRepository).getPaymentMethodsFlow());
        this.registeredVehicles = FlowLiveDataConversions.asLiveData(authRepository.getStateFlow());
        // Gets no value of its own here; its two sources are collected only while it, or they,
        // have active observers, because asLiveData collects only while active.
        this.changeTrigger = new MediatorLiveData();
        // Passing null sets a value, so a new observer immediately receives null; vehicleChange
        // below has no value, so its observers receive nothing until one is set.
        this.addedVehicle = new MutableLiveData<VehicleOperation>(null);
        this.addedVehicleState = this.addedVehicle;
        this.vehicleChange = new MutableLiveData<VehicleOperationError>();
        this.vehicleChangeState = this.vehicleChange;
        this.errorEvent = new MutableLiveData();
        this.errorEventState = this.errorEvent;
        // Tracks operation kinds, not requests: VehicleOperation is an enum, so adding ADD twice
        // leaves one entry and a single remove clears it.
        this.pendingChanges = new LinkedHashSet<VehicleOperation>();
        // No value until updatePendingChange first runs.
        this.hasChanges = new MutableLiveData<Boolean>();
        this.hasChangesState = this.hasChanges;
        this.changeTrigger.addSource(this.plateNumbers, new ManageVehiclesEnabledObserver(this, 0));
        this.changeTrigger.addSource(this.registeredVehicles, new ManageVehiclesEnabledObserver(this, 1));
    }

    // Reports the outcome of an add or delete request for each plate number in the list.
    public static final void applyVehicleChanges(ManageVehiclesViewModel model, List list, VehicleOperation operation) {
        // Each element is cast to String; any other element type throws ClassCastException.
        for (String plateNumber : (List<String>) list) {
            // The list is read again for every plate, so an update arriving between plates is seen
            // by later ones; a null list is treated as plate not found.
            Iterable vehicles = (List) ((VehicleRepositoryImpl) model.userSource).getVehiclesFlow().getValue();
            Vehicle vehicle = null;
            if (vehicles != null) {
                for (Object item : vehicles) {
                    // areEqual compares null-safely, and the first match wins.
                    if (Intrinsics.areEqual(((Vehicle) item).plateNumber, plateNumber)) {
                        vehicle = (Vehicle) item;
                        break;
                    }
                }
            }
            if (vehicle != null) {
                String errorTitle = vehicle.errorCode;
                String errorMessage = vehicle.errorMsg;
                // Either field being non-null counts as an error, and both are passed on as they
                // are, so one may be null.
                if (errorTitle == null && errorMessage == null) {
                    switch (operation) {
                        case ADD:
                            model.addedVehicle.setValue(operation);
                            break;
                        case DELETE:
                            // A vehicle in PENDING_DELETE has its deletion under way, so nothing
                            // is posted yet; still present in any other status means the delete
                            // did not take effect.
                            if (vehicle.registrationStatus != VehicleStatus.PENDING_DELETE) {
                                model.vehicleChange.setValue(new VehicleOperationError(operation, null, null));
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    model.vehicleChange.setValue(new VehicleOperationError(operation, errorTitle, errorMessage));
                }
                continue;
            }
            // Plate not found: an ADD did not take effect, while a DELETE did. For example,
            // deleting "ABC123" posts nothing while it is PENDING_DELETE and posts DELETE to
            // addedVehicle once it is gone from the list.
            switch (operation) {
                case ADD:
                    model.vehicleChange.setValue(new VehicleOperationError(operation, null, null));
                    break;
                case DELETE:
                    model.addedVehicle.setValue(operation);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Example: pending ADD gives {ADD} and hasChanges true; then ADD no longer pending gives {}
     * and hasChanges false.
     */
    public static final void updatePendingChange(ManageVehiclesViewModel model, VehicleOperation operation, boolean pending) {
        LinkedHashSet<VehicleOperation> pendingChanges = model.pendingChanges;
        if (pending) {
            pendingChanges.add(operation);
        } else {
            pendingChanges.remove(operation);
        }
        model.hasChanges.setValue(!pendingChanges.isEmpty());
    }

    /**
     * Observers receive these nulls and must treat null as no event.
     */
    public final void clearPendingEvents() {
        this.addedVehicle.setValue(null);
        this.vehicleChange.setValue(null);
        this.errorEvent.setValue(null);
    }

    /**
     * The completed add or delete has been shown: addedVehicle is cleared so it is not shown again.
     */
    public final void completeRefresh() {
        // vehicleChange and errorEvent keep their values here; clearPendingEvents resets all
        // three.
        this.addedVehicle.setValue(null);
    }
}

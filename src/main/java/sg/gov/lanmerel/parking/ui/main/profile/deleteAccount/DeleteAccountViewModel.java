/*
 * Enables deletion only when both the confirmed and acknowledged flags are true: each flag is a
 * source of canDelete, and its observer leads to updateCanDelete recomputing the result. user
 * exposes the vehicles flow, and onCleared detaches both sources.
 */
package sg.gov.lanmerel.parking.ui.main.profile.deleteAccount;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.deleteaccount.DeleteAccountViewModelObserver;

import app.myinfo.VehicleRepository;
import app.myinfo.VehicleRepositoryImpl;

import org.jetbrains.annotations.NotNull;

public final class DeleteAccountViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<Boolean> confirmed;
    @NotNull
    public final MutableLiveData<Boolean> acknowledged;
    @NotNull
    public final MediatorLiveData<Boolean> canDelete;
    @NotNull
    public final MutableLiveData<Boolean> isBusy;
    @NotNull
    public final LiveData user;

    public DeleteAccountViewModel(@NotNull VehicleRepository vehicleRepository) {
        super();
        this.confirmed = new MutableLiveData<Boolean>(false);
        this.acknowledged = new MutableLiveData<Boolean>(false);
        this.canDelete = new MediatorLiveData<Boolean>();
        // Starts true, unlike the two flags.
        this.isBusy = new MutableLiveData<Boolean>(true);
        // vehicleRepository must be a VehicleRepositoryImpl or construction throws
        // ClassCastException.
        this.user = FlowLiveDataConversions.asLiveData(((VehicleRepositoryImpl) vehicleRepository).getVehiclesFlow());
        this.canDelete.addSource(this.confirmed, new DeleteAccountViewModelObserver(this, 0));
        this.canDelete.addSource(this.acknowledged, new DeleteAccountViewModelObserver(this, 1));
    }

    public final void updateCanDelete() {
        // Both holders start at false; setting either to null would make this unboxing throw
        // NullPointerException.
        boolean confirmedValue = (Boolean) this.confirmed.getValue();
        boolean acknowledgedValue = (Boolean) this.acknowledged.getValue();
        // confirmed true with acknowledged false gives false; only true and true gives true.
        this.canDelete.setValue(confirmedValue && acknowledgedValue);
    }

    @Override
    public final void onCleared() {
        // Detaching stops canDelete from observing the flags after the view model is cleared.
        this.canDelete.removeSource(this.confirmed);
        this.canDelete.removeSource(this.acknowledged);
        super.onCleared();
    }
}

/*
 * Holds the five repositories used while an account is deleted, plus a status holder and two flags
 * that code outside this class moves on. Only the constructor runs here, setting the starting
 * values.
 */
package sg.gov.lanmerel.parking.ui.main.profile.deleteAccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.myinfo.ParkingRepository;
import app.myinfo.BillRepository;
import app.myinfo.VehicleRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.AuthRepository;

import org.jetbrains.annotations.NotNull;

import model.DeleteStatus;

/**
 * Starts in DELETE_STARTING with both flags false; PerformDeleteLambda moves it on once the
 * loading screen sets DELETE_IN_PROGRESS.
 */
public final class DeleteAccountLoadingViewModel extends ViewModel {
    @NotNull
    public final AuthRepository session;
    @NotNull
    public final VehicleRepository userRepository;
    @NotNull
    public final PaymentRepository vehicleRepository;
    @NotNull
    public final BillRepository settingsRepository;
    @NotNull
    public final ParkingRepository accountRepository;
    @NotNull
    public final MutableLiveData<DeleteStatus> deleteStatus;
    @NotNull
    public final MutableLiveData<Boolean> isDeleting;
    @NotNull
    public final MutableLiveData<Boolean> deleteSucceeded;

    public DeleteAccountLoadingViewModel(
            @NotNull AuthRepository session,
            @NotNull VehicleRepository userRepository,
            @NotNull PaymentRepository vehicleRepository,
            @NotNull BillRepository settingsRepository,
            @NotNull ParkingRepository accountRepository
    ) {
        super();
        this.session = session;
        this.userRepository = userRepository;
        this.vehicleRepository = vehicleRepository;
        this.settingsRepository = settingsRepository;
        this.accountRepository = accountRepository;
        // Each holder is given a starting value, so an observer receives it as soon as it
        // observes, and getValue is not null until something sets null.
        this.deleteStatus = new MutableLiveData<DeleteStatus>(DeleteStatus.DELETE_STARTING);
        // isDeleting and deleteSucceeded are separate holders, so the status and the two flags can
        // be updated independently.
        this.isDeleting = new MutableLiveData<Boolean>(false);
        this.deleteSucceeded = new MutableLiveData<Boolean>(false);
    }
}

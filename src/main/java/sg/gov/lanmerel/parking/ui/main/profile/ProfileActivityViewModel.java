/*
 * Holds the profile screen's repositories and the LiveData it observes: the username read once at
 * construction, the vehicles flow exposed as userProfile, and busy, message and update holders
 * that other code posts into. The constructor is all the behaviour here, and two of its casts tie
 * the view model to particular repository implementations.
 */
package sg.gov.lanmerel.parking.ui.main.profile;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.myinfo.ParkingRepository;
import app.myinfo.MyInfoRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.BillRepository;
import app.myinfo.AuthRepository;
import app.myinfo.VehicleRepository;
import app.myinfo.VehicleRepositoryImpl;

import org.jetbrains.annotations.NotNull;

public final class ProfileActivityViewModel extends ViewModel {
    @NotNull
    public final AuthRepository userSession;
    @NotNull
    public final VehicleRepository profileRepository;
    @NotNull
    public final PaymentRepository vehicleRepository;
    @NotNull
    public final BillRepository settingsRepository;
    @NotNull
    public final ParkingRepository accountRepository;
    @NotNull
    public final MutableLiveData profileUpdates;
    @NotNull
    public final MutableLiveData profileUpdatesState;
    @NotNull
    public final MutableLiveData<Boolean> isBusyUpdates;
    @NotNull
    public final MutableLiveData<Boolean> isBusy;
    @NotNull
    public final MutableLiveData messages;
    @NotNull
    public final MutableLiveData messagesState;
    public final String userName;
    @NotNull
    public final LiveData userProfile;

    public ProfileActivityViewModel(
            @NotNull AuthRepository userSession,
            @NotNull VehicleRepository profileRepository,
            @NotNull PaymentRepository vehicleRepository,
            @NotNull BillRepository settingsRepository,
            @NotNull ParkingRepository accountRepository) {
        super();
        this.userSession = userSession;
        this.profileRepository = profileRepository;
        this.vehicleRepository = vehicleRepository;
        this.settingsRepository = settingsRepository;
        this.accountRepository = accountRepository;
        this.profileUpdates = new MutableLiveData();
        // profileUpdatesState is the same object as profileUpdates, so a value set through either
        // name reaches observers of both; the same holds for the busy and message pairs below.
        this.profileUpdatesState = this.profileUpdates;
        // Starts at false so observers see a not-busy state before any work is posted.
        MutableLiveData<Boolean> busy = new MutableLiveData<Boolean>(false);
        this.isBusyUpdates = busy;
        this.isBusy = busy;
        this.messages = new MutableLiveData();
        this.messagesState = this.messages;
        // Read once, so a later change of user is not reflected here; userSession must be a
        // MyInfoRepository or construction fails with ClassCastException.
        this.userName = ((MyInfoRepository) userSession).getUsername();
        // asLiveData collects the vehicles flow only while userProfile has an active observer;
        // profileRepository must be a VehicleRepositoryImpl.
        this.userProfile = FlowLiveDataConversions.asLiveData(((VehicleRepositoryImpl) profileRepository).getVehiclesFlow());
    }
}

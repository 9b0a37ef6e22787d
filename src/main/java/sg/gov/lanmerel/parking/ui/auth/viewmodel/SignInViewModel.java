package sg.gov.lanmerel.parking.ui.auth.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.myinfo.AuthRepository;
import app.myinfo.BillRepository;
import app.myinfo.ParkingRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.VehicleRepository;

import app.auth.tasks.SignInLoadUserTask;
import app.auth.tasks.SignInObserver;
import app.auth.tasks.SignInWithCredentialsTask;

import usecases.ForgotPasswordUseCaseFactory;

/**
 * Sign-in form state. loginEnabled tracks countryCode and username only; the password plays no
 * part in it.
 */
public final class SignInViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final VehicleRepository userRepository;
    public final PaymentRepository tokenStore;
    public final BillRepository settingsRepository;
    public final ParkingRepository parkingRepository;
    public final ForgotPasswordUseCaseFactory forgotPasswordUseCaseFactory;
    public final MutableLiveData countryCode;
    /**
     * The mobile number typed in the username field; signIn puts countryCode in front of it.
     */
    public final MutableLiveData username;
    public final MutableLiveData countryCodeData;
    public final MutableLiveData countryCodeExposed;
    public final MutableLiveData password;
    public final MutableLiveData passwordExposed;
    public final MutableLiveData rememberMe;
    public final MutableLiveData rememberMeExposed;
    public final MutableLiveData loading;
    public final MutableLiveData isLoadingExposed;
    public final MutableLiveData error;
    public final MutableLiveData authState;
    /**
     * The screen AuthActivity shows next; set by the tasks and by AuthActivity itself (destination,
     * the same object), observed as navigation.
     */
    public final MutableLiveData navigationTarget;
    public final MutableLiveData destination;
    public final MutableLiveData navigation;
    /**
     * The sign-in result of a sign-in that goes on to load the user (signIn(true)).
     */
    public final MutableLiveData loginSuccess;
    public final MediatorLiveData loginEnabled;
    public final MediatorLiveData formValid;
    public final LiveData emailValidation;
    public final LiveData passwordValidation;
    private final SignInObserver loginObserver;

    public SignInViewModel(AuthRepository authRepository, VehicleRepository vehicleRepository, PaymentRepository paymentRepository, BillRepository settingsRepository, ParkingRepository parkingRepository, ForgotPasswordUseCaseFactory useCaseProvider) {
        this.authRepository = authRepository;
        // The field names do not follow the types. userRepository holds the VehicleRepository and
        // tokenStore holds the PaymentRepository.
        this.userRepository = vehicleRepository;
        this.tokenStore = paymentRepository;
        this.settingsRepository = settingsRepository;
        this.parkingRepository = parkingRepository;
        this.forgotPasswordUseCaseFactory = useCaseProvider;
        this.countryCode = new MutableLiveData();
        this.username = new MutableLiveData();
        this.countryCodeData = new MutableLiveData();
        this.countryCodeExposed = this.countryCodeData;
        this.password = new MutableLiveData();
        this.passwordExposed = this.password;
        this.rememberMe = new MutableLiveData();
        this.rememberMeExposed = this.rememberMe;
        this.loading = new MutableLiveData();
        this.isLoadingExposed = this.loading;
        this.error = new MutableLiveData();
        this.authState = this.error;
        this.navigationTarget = new MutableLiveData();
        this.destination = this.navigationTarget;
        this.navigation = this.navigationTarget;
        this.loginSuccess = new MutableLiveData();
        this.loginEnabled = new MediatorLiveData();
        this.formValid = this.loginEnabled;
        this.emailValidation = filled(this.username);
        this.passwordValidation = filled(this.password);
        // Set before addSource. Once loginEnabled becomes active, MediatorLiveData delivers this
        // value to the observer, so the button state is computed without user input.
        this.countryCode.setValue("+65");
        this.loginEnabled.addSource(this.countryCode, new SignInObserver(this, 0));
        this.loginEnabled.addSource(this.username, new SignInObserver(this, 1));
        // A successful sign-in goes on to load the user, which picks the next screen.
        this.loginObserver = new SignInObserver(this, 2);
        this.loginSuccess.observeForever(this.loginObserver);
    }

    /**
     * True while the field holds text; the screen shows the field's error otherwise.
     */
    private static LiveData filled(LiveData field) {
        return Transformations.map(field, (Function1<Object, Boolean>) value -> value != null && ((String) value).length() != 0);
    }

    public final void updateLoginEnabled() {
        String value = (String) this.countryCode.getValue();
        String value2 = (String) this.username.getValue();
        // Both values must be non-empty. Null and "" are treated alike.
        this.loginEnabled.setValue(Boolean.valueOf(!(value == null || value.length() == 0)
                && !(value2 == null || value2.length() == 0)));
    }

    /**
     * The sign-in screen's button: signs in and then loads the user.
     */
    public final void signIn() {
        signIn(true);
    }

    public final void signIn(boolean keepSignedIn) {
        String value = (String) this.countryCode.getValue();
        String value2 = (String) this.username.getValue();
        String stripped;
        // The username is the country code and the mobile number as sign-up joined them, with
        // every whitespace character removed, so "+65 " and "9123 4567" become "+6591234567".
        if (value != null && value2 != null) {
            String joined = value + value2;
            StringBuilder sb = new StringBuilder();
            int length = joined.length();
            for (int i = 0; i < length; i++) {
                char charAt = joined.charAt(i);
                if (!CharsKt.isWhitespace(charAt)) {
                    sb.append(charAt);
                }
            }
            stripped = sb.toString();
        } else {
            stripped = null;
        }
        String value3 = (String) this.password.getValue();
        // Only null blocks the launch. An empty password still starts the task.
        if (stripped != null && value3 != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInWithCredentialsTask(this, stripped, value3, keepSignedIn));
        }
    }

    /**
     * Loads the signed-in user's info (SignInLoadUserTask): DONE for a registered user,
     * ADD_VEHICLE_LANDING for one the backend does not know yet.
     */
    public final void loadUser() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInLoadUserTask(this));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Both sources added in the constructor are detached here.
        MediatorLiveData mediatorLiveData = this.loginEnabled;
        mediatorLiveData.removeSource(this.countryCode);
        mediatorLiveData.removeSource(this.username);
        this.loginSuccess.removeObserver(this.loginObserver);
        super.onCleared();
    }
}

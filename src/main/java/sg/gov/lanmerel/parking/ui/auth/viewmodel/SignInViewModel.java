package sg.gov.lanmerel.parking.ui.auth.viewmodel;

import coroutines.CoroutineBuildersKt;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import chars.CharUtils;

import app.myinfo.ParkingRepository;
import repository.VehicleRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.AuthRepository;
import repository.SettingsRepository;

import app.auth.tasks.SignInObserver;
import app.auth.tasks.SignInWithCredentialsTask;

import usecase.ForgotPasswordUseCaseFactory;
import usecase.UseCaseProvider;

import scopes.ResultFactory;

/**
 * Sign-in form state. loginEnabled tracks countryCode and mobileNumber only; the password plays no
 * part in it.
 */
public final class SignInViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final VehicleRepository userRepository;
    public final PaymentRepository tokenStore;
    public final SettingsRepository settingsRepository;
    public final ParkingRepository parkingRepository;
    public final ForgotPasswordUseCaseFactory forgotPasswordUseCaseFactory;
    public final MutableLiveData countryCode;
    public final MutableLiveData mobileNumber;
    public final MutableLiveData countryCodeData;
    public final MutableLiveData countryCodeExposed;
    public final MutableLiveData password;
    public final MutableLiveData passwordExposed;
    public final MutableLiveData rememberMe;
    public final MutableLiveData rememberMeExposed;
    public final MutableLiveData isLoading;
    public final MutableLiveData isLoadingExposed;
    public final MutableLiveData errorMessage;
    public final MutableLiveData errorMessageExposed;
    public final MediatorLiveData loginEnabled;

    public SignInViewModel(AuthRepository authRepository, VehicleRepository vehicleRepository, PaymentRepository paymentRepository, SettingsRepository settingsRepository, ParkingRepository parkingRepository, UseCaseProvider useCaseProvider) {
        this.authRepository = authRepository;
        // The field names do not follow the types. userRepository holds the VehicleRepository and
        // tokenStore holds the PaymentRepository.
        this.userRepository = vehicleRepository;
        this.tokenStore = paymentRepository;
        this.settingsRepository = settingsRepository;
        this.parkingRepository = parkingRepository;
        this.forgotPasswordUseCaseFactory = useCaseProvider;
        this.countryCode = new MutableLiveData();
        this.mobileNumber = new MutableLiveData();
        this.countryCodeData = new MutableLiveData();
        this.countryCodeExposed = this.countryCodeData;
        this.password = new MutableLiveData();
        this.passwordExposed = this.password;
        this.rememberMe = new MutableLiveData();
        this.rememberMeExposed = this.rememberMe;
        this.isLoading = new MutableLiveData();
        this.isLoadingExposed = this.isLoading;
        this.errorMessage = new MutableLiveData();
        this.errorMessageExposed = this.errorMessage;
        this.loginEnabled = new MediatorLiveData();
        // Set before addSource. Once loginEnabled becomes active, MediatorLiveData delivers this
        // value to the observer, so the button state is computed without user input.
        this.countryCode.setValue("+65");
        this.loginEnabled.addSource(this.countryCode, new SignInObserver(this, 0));
        this.loginEnabled.addSource(this.mobileNumber, new SignInObserver(this, 1));
    }

    public final void updateLoginEnabled() {
        String value = (String) this.countryCode.getValue();
        String value2 = (String) this.mobileNumber.getValue();
        // Both values must be non-empty. Null and "" are treated alike.
        this.loginEnabled.setValue(Boolean.valueOf(!(value == null || value.length() == 0)
                && !(value2 == null || value2.length() == 0)));
    }

    public final void signIn(boolean keepSignedIn) {
        String value = (String) this.countryCode.getValue();
        String stripped;
        // Removes every whitespace character anywhere in the code, so "+ 65 " becomes "+65". The
        // mobile number is passed on unchanged.
        if (value != null) {
            StringBuilder sb = new StringBuilder();
            int length = value.length();
            for (int i = 0; i < length; i++) {
                char charAt = value.charAt(i);
                if (!CharUtils.isWhitespace(charAt)) {
                    sb.append(charAt);
                }
            }
            stripped = sb.toString();
        } else {
            stripped = null;
        }
        String value2 = (String) this.mobileNumber.getValue();
        // Only null blocks the launch. An empty mobile number or an all-whitespace country code
        // (stripped to "") still starts the task.
        if (stripped != null && value2 != null) {
            // 3: default context and start mode
            CoroutineBuildersKt.launch(ResultFactory.viewModelScope(this), null, null, new SignInWithCredentialsTask(this, stripped, value2, keepSignedIn, null), 3);
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Both sources added in the constructor are detached here.
        MediatorLiveData mediatorLiveData = this.loginEnabled;
        mediatorLiveData.removeSource(this.countryCode);
        mediatorLiveData.removeSource(this.mobileNumber);
        super.onCleared();
    }
}

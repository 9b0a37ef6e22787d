package sg.gov.lanmerel.parking.ui.auth.viewmodel;

import coroutines.CoroutineBuildersKt;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import scopes.ResultFactory;

import app.myinfo.AuthRepository;

import app.auth.tasks.ForgotPasswordObserver;
import app.auth.tasks.ForgotPasswordSendCodeTask;

import usecase.ForgotPasswordUseCase;
import usecase.UseCaseProvider;

/**
 * Form state for password recovery. isFormValid is true only when nric, newPassword and
 * confirmPassword are all non-empty.
 */
public final class ForgotPasswordViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final ForgotPasswordUseCase useCase;
    public final MutableLiveData mobileNumber;
    public final MutableLiveData mobileNumberData;
    public final MutableLiveData email;
    public final MutableLiveData emailData;
    public final MutableLiveData countryCode;
    public final MediatorLiveData countryCodeMediator;
    public final MutableLiveData verificationCode;
    public final MutableLiveData verificationCodeData;
    public final MutableLiveData nric;
    public final MutableLiveData newPassword;
    public final MutableLiveData confirmPassword;
    public final MediatorLiveData isFormValid;
    public final MutableLiveData otpCode;
    public final MutableLiveData otpCodeData;

    public ForgotPasswordViewModel(AuthRepository authRepository, UseCaseProvider useCase) {
        this.authRepository = authRepository;
        this.useCase = useCase;
        this.mobileNumber = new MutableLiveData();
        // The *Data fields are the same instance as their source, not copies. A write through
        // either one reaches every observer of both.
        this.mobileNumberData = this.mobileNumber;
        this.email = new MutableLiveData();
        this.emailData = this.email;
        // Starts as "+65", so submit has a country code before the user edits anything.
        this.countryCode = new MutableLiveData("+65");
        this.countryCodeMediator = new MediatorLiveData();
        this.verificationCode = new MutableLiveData();
        this.verificationCodeData = this.verificationCode;
        this.nric = new MutableLiveData();
        this.newPassword = new MutableLiveData();
        this.confirmPassword = new MutableLiveData();
        this.isFormValid = new MediatorLiveData();
        this.otpCode = new MutableLiveData();
        this.otpCodeData = this.otpCode;
        // The int picks which source the shared observer class reacts to: 0 for countryCode, 1 to
        // 3 for the three form fields.
        this.countryCodeMediator.addSource(this.countryCode, new ForgotPasswordObserver(this, 0));
        this.isFormValid.addSource(this.nric, new ForgotPasswordObserver(this, 1));
        this.isFormValid.addSource(this.newPassword, new ForgotPasswordObserver(this, 2));
        this.isFormValid.addSource(this.confirmPassword, new ForgotPasswordObserver(this, 3));
    }

    public final void updateButtonState() {
        String value = (String) this.nric.getValue();
        String value2 = (String) this.newPassword.getValue();
        String value3 = (String) this.confirmPassword.getValue();
        // Null and "" both count as empty, but whitespace-only text passes. The two passwords are
        // not compared with each other here.
        this.isFormValid.setValue(Boolean.valueOf(!(value == null || value.length() == 0)
                && !(value2 == null || value2.length() == 0)
                && !(value3 == null || value3.length() == 0)));
    }

    public final void submit() {
        String value = (String) this.countryCode.getValue();
        // Only the country code gates submission. It is the only form value passed to the task,
        // and isFormValid is not consulted.
        if (!(value == null || value.length() == 0)) {
            // 3: default context and start mode
            CoroutineBuildersKt.launch(ResultFactory.viewModelScope(this), null, null, new ForgotPasswordSendCodeTask(this, value, null), 3);
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Every source added in the constructor is removed here, so the mediators stop observing
        // once the model is cleared.
        this.countryCodeMediator.removeSource(this.countryCode);
        MediatorLiveData mediatorLiveData = this.isFormValid;
        mediatorLiveData.removeSource(this.nric);
        mediatorLiveData.removeSource(this.newPassword);
        mediatorLiveData.removeSource(this.confirmPassword);
        super.onCleared();
    }
}

package sg.gov.lanmerel.parking.ui.auth.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.myinfo.AuthRepository;

import app.auth.tasks.ForgotPasswordObserver;
import app.auth.tasks.ForgotPasswordResetTask;
import app.auth.tasks.ForgotPasswordSendCodeTask;

import usecases.ForgotPasswordUseCaseFactory;

/**
 * Form state for password recovery. isFormValid is true only when nric, newPassword and
 * confirmPassword are all non-empty.
 */
public final class ForgotPasswordViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final ForgotPasswordUseCaseFactory useCase;
    /**
     * True while a request runs.
     */
    public final MutableLiveData loading;
    public final MutableLiveData loadingData;
    /**
     * The step reached (ForgotPasswordState): VERIFY once the code was sent, DONE once the new
     * password is set.
     */
    public final MutableLiveData email;
    public final MutableLiveData emailData;
    /**
     * The username typed on the forgot-password screen (fragment_forgot_password binds its field
     * here), starting with the country code.
     */
    public final MutableLiveData countryCode;
    public final MediatorLiveData countryCodeSubmitEnabled;
    public final MutableLiveData verificationCode;
    public final MutableLiveData verificationCodeData;
    /**
     * The reset form (fragment_reset_password): nric holds the new password, newPassword its
     * repetition and confirmPassword the code.
     */
    public final MutableLiveData nric;
    public final MutableLiveData newPassword;
    public final MutableLiveData confirmPassword;
    public final MediatorLiveData isFormValid;
    /**
     * The error of the last request (AppException).
     */
    public final MutableLiveData otpCode;
    public final MutableLiveData otpCodeData;

    public ForgotPasswordViewModel(AuthRepository authRepository, ForgotPasswordUseCaseFactory useCase) {
        this.authRepository = authRepository;
        this.useCase = useCase;
        this.loading = new MutableLiveData();
        // The *Data fields are the same instance as their source, not copies. A write through
        // either one reaches every observer of both.
        this.loadingData = this.loading;
        this.email = new MutableLiveData();
        this.emailData = this.email;
        // Starts as "+65": the field shows the country code and the user types the number after it.
        this.countryCode = new MutableLiveData("+65");
        this.countryCodeSubmitEnabled = new MediatorLiveData();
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
        this.countryCodeSubmitEnabled.addSource(this.countryCode, new ForgotPasswordObserver(this, 0));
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
        // Only the typed username gates submission. It is the only form value passed to the task,
        // and isFormValid is not consulted.
        if (!(value == null || value.length() == 0)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordSendCodeTask(this, value));
        }
    }

    /**
     * Sets the new password with the code that submit had sent.
     */
    public final void resetPassword() {
        String password = (String) this.nric.getValue();
        String repeat = (String) this.newPassword.getValue();
        String code = (String) this.confirmPassword.getValue();
        if (password != null && code != null && password.equals(repeat)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordResetTask(this, password, code));
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Every source added in the constructor is removed here, so the mediators stop observing
        // once the model is cleared.
        this.countryCodeSubmitEnabled.removeSource(this.countryCode);
        MediatorLiveData mediatorLiveData = this.isFormValid;
        mediatorLiveData.removeSource(this.nric);
        mediatorLiveData.removeSource(this.newPassword);
        mediatorLiveData.removeSource(this.confirmPassword);
        super.onCleared();
    }
}

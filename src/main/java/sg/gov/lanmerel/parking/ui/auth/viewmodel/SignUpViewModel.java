package sg.gov.lanmerel.parking.ui.auth.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import collections.Lists;

import app.myinfo.AuthRepository;

import sg.gov.lanmerel.parking.data.StripeUser;

import app.auth.tasks.SignUpObserver;

import usecase.ForgotPasswordUseCase;
import usecase.UseCaseProvider;

import registration.RegisterResult;
import registration.NavigationTarget;
import registration.RegistrationType;

/**
 * Sign-up form state plus one-shot UI signals. Each private MutableLiveData has an *Exposed alias
 * that is the same instance.
 */
public final class SignUpViewModel extends ViewModel {
    public String password;
    public StripeUser stripeUser;
    public String confirmPassword;
    public final AuthRepository authRepository;
    public final ForgotPasswordUseCase useCase;
    public final MutableLiveData mobileNumberData;
    public String countryCode;
    public final RegistrationType registrationType;
    public final MutableLiveData countryCodeData;
    public final MutableLiveData emailData;
    public final MutableLiveData passwordData;
    public final MutableLiveData verificationCodeData;
    public List selectedItems;
    public boolean termsAccepted;
    public final MutableLiveData errorMessage;
    public final MutableLiveData errorMessageExposed;
    public final MutableLiveData navigationTarget;
    public final MutableLiveData navigationTargetExposed;
    public final MutableLiveData loadingState;
    public final MutableLiveData loadingStateExposed;
    public final MutableLiveData toastMessage;
    public final MutableLiveData toastMessageExposed;
    public final MutableLiveData dialogMessage;
    public final MutableLiveData dialogMessageExposed;
    public final MutableLiveData snackbarMessage;
    public final MutableLiveData snackbarMessageExposed;
    public final MutableLiveData confirmed;
    public final MutableLiveData confirmedExposed;
    public final MutableLiveData verificationSent;
    public final MutableLiveData verificationSentExposed;
    public final MediatorLiveData submitEnabled;
    public final MediatorLiveData verificationCodeValid;

    public SignUpViewModel(AuthRepository authRepository, UseCaseProvider forgotPasswordUseCase) {
        this.authRepository = authRepository;
        this.useCase = forgotPasswordUseCase;
        this.mobileNumberData = new MutableLiveData();
        // The plain countryCode string and countryCodeData both start as "+65". Nothing in this
        // class keeps them in step afterwards.
        this.countryCode = "+65";
        this.registrationType = RegistrationType.MOBILE_NUMBER;
        this.countryCodeData = new MutableLiveData();
        this.emailData = new MutableLiveData();
        this.passwordData = new MutableLiveData();
        this.verificationCodeData = new MutableLiveData();
        // Starts as the shared Lists.EMPTY list. termsAccepted starts as true.
        this.selectedItems = Lists.EMPTY;
        this.termsAccepted = true;
        this.errorMessage = new MutableLiveData();
        this.errorMessageExposed = this.errorMessage;
        this.navigationTarget = new MutableLiveData();
        this.navigationTargetExposed = this.navigationTarget;
        this.loadingState = new MutableLiveData();
        this.loadingStateExposed = this.loadingState;
        this.toastMessage = new MutableLiveData();
        this.toastMessageExposed = this.toastMessage;
        this.dialogMessage = new MutableLiveData();
        this.dialogMessageExposed = this.dialogMessage;
        this.snackbarMessage = new MutableLiveData();
        this.snackbarMessageExposed = this.snackbarMessage;
        this.confirmed = new MutableLiveData();
        this.confirmedExposed = this.confirmed;
        this.verificationSent = new MutableLiveData();
        this.verificationSentExposed = this.verificationSent;
        this.submitEnabled = new MediatorLiveData();
        this.verificationCodeValid = new MediatorLiveData();
        this.countryCodeData.setValue("+65");
        // Observers 0 to 3 feed submitEnabled. Observer 4 alone watches the verification code for
        // verificationCodeValid.
        this.submitEnabled.addSource(this.mobileNumberData, new SignUpObserver(this, 0));
        this.submitEnabled.addSource(this.emailData, new SignUpObserver(this, 1));
        this.submitEnabled.addSource(this.passwordData, new SignUpObserver(this, 2));
        this.submitEnabled.addSource(this.countryCodeData, new SignUpObserver(this, 3));
        this.verificationCodeValid.addSource(this.verificationCodeData, new SignUpObserver(this, 4));
    }

    /**
     * Maps the result to a UI signal: TO_CONFIRM navigates to VERIFY and CONFIRMED sets confirmed
     * to true. Any other constant throws, so a new RegisterResult value needs a case here. A null
     * response throws NullPointerException in the switch.
     */
    public static final void onVerificationStatus(SignUpViewModel model, RegisterResult response) {
        switch (response) {
            case TO_CONFIRM:
                model.navigationTarget.setValue(NavigationTarget.VERIFY);
                break;
            case CONFIRMED:
                model.confirmed.setValue(Boolean.TRUE);
                break;
            default:
                throw new androidx.fragment.app.z_2(0);
        }
    }

    public final void updateSubmitEnabled() {
        String value = (String) this.mobileNumberData.getValue();
        String value2 = (String) this.emailData.getValue();
        String value3 = (String) this.passwordData.getValue();
        String value4 = (String) this.countryCodeData.getValue();
        // All four fields must be non-empty. Null and "" count alike.
        this.submitEnabled.setValue(Boolean.valueOf(!(value == null || value.length() == 0)
                && !(value2 == null || value2.length() == 0)
                && !(value3 == null || value3.length() == 0)
                && !(value4 == null || value4.length() == 0)));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Removes all five sources registered in the constructor.
        MediatorLiveData mediatorLiveData = this.submitEnabled;
        mediatorLiveData.removeSource(this.mobileNumberData);
        mediatorLiveData.removeSource(this.emailData);
        mediatorLiveData.removeSource(this.passwordData);
        mediatorLiveData.removeSource(this.countryCodeData);
        this.verificationCodeValid.removeSource(this.verificationCodeData);
        super.onCleared();
    }
}

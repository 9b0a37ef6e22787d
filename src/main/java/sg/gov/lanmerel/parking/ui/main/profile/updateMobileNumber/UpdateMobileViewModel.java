package sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import updatemobile.LoadMobileJobKt;
import updatemobile.UpdateMobileViewModelObserver;

import app.myinfo.AuthRepository;
import app.myinfo.MyInfoRepository;

import model.PhoneVerificationStep;

import sg.gov.lanmerel.parking.data.UserInfo;

import usecases.ForgotPasswordUseCaseFactory;

/**
 * Screen state for changing the mobile number. Each *Source field refers to the same object as the
 * field before it, so a write to either is seen through both. mobileNumber is the current number,
 * mobileNumberSource the new one typed, codeInput the code sent to it.
 */
public final class UpdateMobileViewModel extends ViewModel {
    public final AuthRepository session;
    public final ForgotPasswordUseCaseFactory navigator;
    public final UserInfo userInfo;
    public String mobileNumber;
    public final MutableLiveData<String> mobileNumberSource;
    public final MutableLiveData mobileNumberInput;
    public final MutableLiveData mobileNumberInputSource;
    public final MutableLiveData errorMessage;
    public final MutableLiveData errorMessageSource;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData isSubmittingSource;
    // The code check's ApiException (a wrong code)
    public final MutableLiveData resendResult;
    public final MutableLiveData resultSource;
    public final MutableLiveData<String> codeInput;
    // The result of asking for a code for the new number
    public final MutableLiveData otpRequestResult = new MutableLiveData();
    public final MutableLiveData<PhoneVerificationStep> verifyResult = new MutableLiveData<>();
    // The step as the verify screen's "not your number" sets it
    public final MutableLiveData<PhoneVerificationStep> errorMessageInput = verifyResult;
    public final MediatorLiveData otpCodeValid;
    public final MediatorLiveData mobileNumberValid;
    public final MutableLiveData submitEnabledState;
    public final MutableLiveData submitEnabled;

    public UpdateMobileViewModel(AuthRepository repository, ForgotPasswordUseCaseFactory useCaseFactory) {
        this.session = repository;
        this.navigator = useCaseFactory;
        // The constructor only works with a MyInfoRepository; any other AuthRepository throws
        // ClassCastException here.
        MyInfoRepository myInfoRepository = (MyInfoRepository) repository;
        this.userInfo = myInfoRepository.getUserInfo();
        // The number last read from the sign-in service; "" until loadMobileJob has read it.
        String str = (String) myInfoRepository.getEventFlow().getValue();
        // With no value yet, mobileNumber starts as "", never null.
        this.mobileNumber = str == null ? "" : str;
        this.mobileNumberSource = new MutableLiveData<>();
        this.mobileNumberInput = new MutableLiveData();
        this.mobileNumberInputSource = this.mobileNumberInput;
        this.errorMessage = new MutableLiveData();
        this.errorMessageSource = this.errorMessage;
        this.loading = new MutableLiveData<>();
        this.isSubmittingSource = this.loading;
        this.resendResult = new MutableLiveData();
        this.resultSource = this.resendResult;
        this.codeInput = new MutableLiveData<>();
        this.otpCodeValid = new MediatorLiveData();
        this.mobileNumberValid = new MediatorLiveData();
        this.submitEnabledState = new MutableLiveData();
        this.submitEnabled = this.submitEnabledState;
        // Loading starts before the two sources below are attached.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadMobileJobKt.loadMobileJob(this, continuation));
        // Each registration gets its own observer instance, tagged 0 (code) or 1 (new number).
        this.otpCodeValid.addSource(this.codeInput, new UpdateMobileViewModelObserver(this, 0));
        this.mobileNumberValid.addSource(this.mobileNumberSource, new UpdateMobileViewModelObserver(this, 1));
    }
}

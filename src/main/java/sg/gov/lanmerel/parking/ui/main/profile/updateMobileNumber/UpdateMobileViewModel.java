package sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import coroutines.CoroutineBuildersKt;

import flows.CoroutineUtils;

import livedata.LiveDataUtils;

import updatemobile.LoadMobileJob;
import updatemobile.UpdateMobileViewModelObserver;

import app.myinfo.AuthRepository;
import app.myinfo.MyInfoRepository;

import scopes.ViewModelKt;

import sg.gov.lanmerel.parking.data.UserInfo;

import usecases.ForgotPasswordUseCase;
import usecases.ForgotPasswordUseCaseFactory;

/**
 * Screen state for changing the mobile number. Each *Source field refers to the same object as the
 * field before it, so a write to either is seen through both.
 */
public final class UpdateMobileViewModel extends ViewModel {
    public final AuthRepository session;
    public final ForgotPasswordUseCase navigator;
    public final UserInfo userInfo;
    public String mobileNumber;
    public final MutableLiveData mobileNumberSource;
    public final MutableLiveData mobileNumberInput;
    public final MutableLiveData mobileNumberInputSource;
    public final MutableLiveData errorMessage;
    public final MutableLiveData errorMessageSource;
    public final MutableLiveData isSubmitting;
    public final MutableLiveData isSubmittingSource;
    public final MutableLiveData result;
    public final MutableLiveData resultSource;
    public final MutableLiveData otpSource;
    public final MediatorLiveData codeValid;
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
        CoroutineLiveData liveData = LiveDataUtils.asLiveData(CoroutineUtils.asFlow(myInfoRepository.eventFlow));
        // Read right after the LiveData is built, so it may still hold no value.
        String str = (String) liveData.getValue();
        // With no value yet, mobileNumber starts as "", never null.
        this.mobileNumber = str == null ? "" : str;
        this.mobileNumberSource = liveData;
        this.mobileNumberInput = new MutableLiveData();
        this.mobileNumberInputSource = this.mobileNumberInput;
        this.errorMessage = new MutableLiveData();
        this.errorMessageSource = this.errorMessage;
        this.isSubmitting = new MutableLiveData();
        this.isSubmittingSource = this.isSubmitting;
        this.result = new MutableLiveData();
        this.resultSource = this.result;
        this.otpSource = new MutableLiveData();
        this.codeValid = new MediatorLiveData();
        this.mobileNumberValid = new MediatorLiveData();
        this.submitEnabledState = new MutableLiveData();
        this.submitEnabled = this.submitEnabledState;
        // Loading starts before the two sources below are attached.
        CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadMobileJob(this, null), 3);
        // Each registration gets its own observer instance, tagged 0 or 1.
        this.mobileNumberValid.addSource(this.otpSource, new UpdateMobileViewModelObserver(this, 0));
        this.codeValid.addSource(this.mobileNumberSource, new UpdateMobileViewModelObserver(this, 1));
    }
}

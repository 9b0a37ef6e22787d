/*
 * Backs the change-password form: the three input holders feed canSubmit through observers
 * registered in the constructor, and updateSubmitEnabled recomputes whether submitting is allowed.
 * Submitting and forgot-password each launch a ChangePasswordTask in the view model's scope,
 * picked by index, and results come back through paired LiveData fields that name one object
 * twice. onCleared detaches the inputs from canSubmit.
 */
package sg.gov.lanmerel.parking.ui.main.profile.changePassword;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ei.ChangePasswordObserver;

import app.myinfo.AuthRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

import usecases.ForgotPasswordUseCaseFactory;

public final class ChangePasswordViewModel extends ViewModel {
    @NotNull
    public final AuthRepository session;
    @NotNull
    public final ForgotPasswordUseCaseFactory passwordRepository;
    @NotNull
    public final MutableLiveData statusMessage;
    @NotNull
    public final MutableLiveData<Boolean> isLoading;
    @NotNull
    public final MutableLiveData<Boolean> isLoadingState;
    @NotNull
    public final MutableLiveData oldPassword;
    @NotNull
    public final MutableLiveData oldPasswordState;
    @NotNull
    public final MutableLiveData<String> oldPasswordInput;
    @NotNull
    public final MutableLiveData<String> newPasswordInput;
    @NotNull
    public final MutableLiveData<String> confirmPasswordInput;
    @NotNull
    public final MediatorLiveData<Boolean> canSubmit;
    @NotNull
    public final MutableLiveData submitResult;
    @NotNull
    public final MutableLiveData submitResultState;
    @NotNull
    public final MutableLiveData errorMessage;
    @NotNull
    public final MutableLiveData errorMessageState;

    public ChangePasswordViewModel(
            @NotNull AuthRepository session,
            @NotNull ForgotPasswordUseCaseFactory passwordRepository
    ) {
        super();
        this.session = session;
        this.passwordRepository = passwordRepository;
        this.statusMessage = new MutableLiveData();
        // One holder under two names, isLoading and isLoadingState, starting at false.
        MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>(false);
        this.isLoading = loading;
        this.isLoadingState = loading;
        // One holder under two names, oldPassword and oldPasswordState, with no value until the
        // forgot-password flow sets one.
        MutableLiveData string = new MutableLiveData();
        this.oldPassword = string;
        this.oldPasswordState = string;
        this.oldPasswordInput = new MutableLiveData<String>();
        this.newPasswordInput = new MutableLiveData<String>();
        this.confirmPasswordInput = new MutableLiveData<String>();
        // Has no value until a source emits, and MediatorLiveData observes its sources only while
        // it has an active observer itself.
        this.canSubmit = new MediatorLiveData<Boolean>();
        this.submitResult = new MutableLiveData();
        this.submitResultState = this.submitResult;
        this.errorMessage = new MutableLiveData();
        this.errorMessageState = this.errorMessage;
        // One observer per input field, told apart by index 0, 1 and 2.
        this.canSubmit.addSource(this.oldPasswordInput, new ChangePasswordObserver(this, 0));
        this.canSubmit.addSource(this.newPasswordInput, new ChangePasswordObserver(this, 1));
        this.canSubmit.addSource(this.confirmPasswordInput, new ChangePasswordObserver(this, 2));
    }

    // Submitting is allowed only when all three password fields are filled in and the new
    // password matches its confirmation.
    public final void updateSubmitEnabled() {
        // Any field is null until the user first types into it.
        String newPassword = this.newPasswordInput.getValue();
        String confirmPassword = this.confirmPasswordInput.getValue();
        String oldPasswordInput = this.oldPasswordInput.getValue();
        // Null and length checks run before equals, so nothing throws. Old "a", new and confirm
        // "Pass1" gives true; confirm "Pass2" gives false; an empty old password gives false.
        boolean shouldEnable = newPassword != null && newPassword.length() != 0
                && confirmPassword != null && confirmPassword.length() != 0
                && oldPasswordInput != null && oldPasswordInput.length() != 0
                && newPassword.equals(confirmPassword);
        // setValue must run on the main thread; LiveData throws IllegalStateException otherwise.
        this.canSubmit.setValue(shouldEnable);
    }

    /**
     * Changes the password: submitResult gets Succeeded or Failed.
     */
    public final void onSubmitButtonClick() {
        // Runs in viewModelScope, so the task is cancelled when the view model is cleared; index 0
        // selects the change path.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordTask(this, 0));
    }

    /**
     * Sends a reset code to the signed-in user; oldPassword then gets the username (forgot
     * password).
     */
    public final void onForgotPasswordClicked() {
        // Index 1 selects the reset-code path of the same task class.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordTask(this, 1));
    }

    @Override
    public final void onCleared() {
        // After removal, changes to the inputs no longer reach canSubmit.
        this.canSubmit.removeSource(this.oldPasswordInput);
        this.canSubmit.removeSource(this.newPasswordInput);
        this.canSubmit.removeSource(this.confirmPasswordInput);
        super.onCleared();
    }
}

/*
 * Holds the state of the sign-up flow: form fields as LiveData, validity flags derived from them,
 * and plain fields that later steps read back. signUpRequest builds the user-pool name from the
 * country code and number and launches the submit task. verifyCodeRequest needs that name and the
 * typed code, so it does nothing before a signUpRequest. onVerificationStatus turns a
 * RegisterResult into either navigation to VERIFY or confirmed becoming true, and loadStripeUser
 * starts the Stripe step once paymentMethodId is set.
 */
package sg.gov.lanmerel.parking.ui.auth.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.error.ApiException;
import app.myinfo.AuthRepository;

import sg.gov.lanmerel.parking.data.StripeUser;

import app.auth.tasks.SignUpLoadStripeUserTask;
import app.auth.tasks.SignUpObserver;
import app.auth.tasks.SignUpSubmitDetailsTask;
import app.auth.tasks.SignUpVerifyCodeTask;

import usecases.ForgotPasswordUseCaseFactory;

import app.auth.model.RegisterResult;
import compose.NavigationTarget;
import models.ContactType;

public final class SignUpViewModel extends ViewModel {
    public String password;
    public StripeUser stripeUser;
    public String confirmPassword;
    public final AuthRepository authRepository;
    public final ForgotPasswordUseCaseFactory useCase;
    /**
     * The mobile number as typed, spaces included; signUpRequest removes whitespace after joining
     * it to countryCodeData.
     */
    public final MutableLiveData mobileNumber;
    /**
     * The user-pool name of the new account, set by signUpRequest and used to confirm it.
     */
    public String username;
    /**
     * Fixed to MOBILE_NUMBER in the constructor, so signUpRequest takes the country code and
     * number branch.
     */
    public final ContactType registrationType;
    /**
     * Starts as "+65" and is placed in front of mobileNumber when the user-pool name is built.
     */
    public final MutableLiveData countryCodeData;
    public final MutableLiveData email;
    public String name;
    public final MutableLiveData passwordInput;
    public final MutableLiveData passwordConfirmInput;
    /**
     * The code typed on the verify screen.
     */
    public final MutableLiveData inputText;
    public List selectedItems;
    /**
     * Sent as the new user's basicUser flag.
     */
    public boolean paymentEnabled;
    /**
     * The card the user added (AuthActivity), confirmed with the setup intent.
     */
    public String paymentMethodId;
    public final MutableLiveData error;
    public final MutableLiveData errorMessageExposed;
    public final MutableLiveData apiException;
    /**
     * The verify screen's field error: the errorId of a failed confirmation.
     */
    public final LiveData errorMessage;
    /**
     * The screen AuthActivity shows next; AuthActivity sets it too (destination, the same object).
     */
    public final MutableLiveData navigationTarget;
    public final MutableLiveData navigation;
    public final MutableLiveData destination;
    public final MutableLiveData loading;
    public final MutableLiveData loadingStateExposed;
    /**
     * The card and setup intent to confirm with Stripe (StripeConfirmSetupIntentParam).
     */
    public final MutableLiveData stripeSetupIntent;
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
    public final MediatorLiveData passcodeValidation;
    /**
     * False for null or fewer than 12 characters, so an 11-character password maps to false and a
     * 12-character one to true.
     */
    public final LiveData validationPassword;
    public final MediatorLiveData validationPasswordConfirm;

    public SignUpViewModel(AuthRepository authRepository, ForgotPasswordUseCaseFactory forgotPasswordUseCase) {
        this.authRepository = authRepository;
        this.useCase = forgotPasswordUseCase;
        this.mobileNumber = new MutableLiveData();
        this.registrationType = ContactType.MOBILE_NUMBER;
        this.countryCodeData = new MutableLiveData();
        this.email = new MutableLiveData();
        this.passwordInput = new MutableLiveData();
        this.passwordConfirmInput = new MutableLiveData();
        this.inputText = new MutableLiveData();
        // Starts as the shared empty list. paymentEnabled starts as true.
        this.selectedItems = CollectionsKt.emptyList();
        this.paymentEnabled = true;
        // Each *Exposed field below, like errorMessageExposed here, is the same object as the
        // field just before it, so a value set through one is seen by observers of the other.
        this.error = new MutableLiveData();
        this.errorMessageExposed = this.error;
        this.apiException = new MutableLiveData();
        // Evaluated only while errorMessage has an active observer; an ApiException whose error is
        // null yields null, so the verify field shows no error id.
        this.errorMessage = Transformations.map(this.apiException, (Function1<Object, String>) e -> ((ApiException) e).error != null ? ((ApiException) e).error.errorId : null);
        this.navigationTarget = new MutableLiveData();
        // navigation and destination are both aliases of navigationTarget, so a value that
        // AuthActivity sets through destination reaches observers of navigation.
        this.navigation = this.navigationTarget;
        this.destination = this.navigationTarget;
        this.loading = new MutableLiveData();
        this.loadingStateExposed = this.loading;
        this.stripeSetupIntent = new MutableLiveData();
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
        this.passcodeValidation = new MediatorLiveData();
        // The password needs at least 12 characters, the number the screens' message gives.
        this.validationPassword = Transformations.map(this.passwordInput, (Function1<Object, Boolean>) value -> value != null && ((String) value).length() >= 12);
        this.validationPasswordConfirm = new MediatorLiveData();
        // Set before addSource so that, once submitEnabled is observed, observer 3 is handed "+65"
        // as the current value.
        this.countryCodeData.setValue("+65");
        // Observers 0 to 3 feed submitEnabled. Observer 4 alone watches the verification code for
        // passcodeValidation, and 5 compares the two passwords.
        this.submitEnabled.addSource(this.mobileNumber, new SignUpObserver(this, 0));
        this.submitEnabled.addSource(this.email, new SignUpObserver(this, 1));
        this.submitEnabled.addSource(this.passwordInput, new SignUpObserver(this, 2));
        this.submitEnabled.addSource(this.countryCodeData, new SignUpObserver(this, 3));
        this.passcodeValidation.addSource(this.inputText, new SignUpObserver(this, 4));
        // Both password fields use index 5, so a change to either is handled the same way;
        // updatePasswordConfirm is the method that sets validationPasswordConfirm.
        this.validationPasswordConfirm.addSource(this.passwordInput, new SignUpObserver(this, 5));
        this.validationPasswordConfirm.addSource(this.passwordConfirmInput, new SignUpObserver(this, 5));
    }

    /**
     * Static, and takes the view model as an argument. A Java switch on a null RegisterResult
     * throws NullPointerException, and any constant other than the two handled throws
     * NoWhenBranchMatchedException.
     */
    public static final void onVerificationStatus(SignUpViewModel model, RegisterResult response) {
        switch (response) {
            case TO_CONFIRM:
                // Only TO_CONFIRM moves to the code entry screen; CONFIRMED reports completion
                // through confirmed instead.
                model.navigationTarget.setValue(NavigationTarget.VERIFY);
                break;
            case CONFIRMED:
                model.confirmed.setValue(Boolean.TRUE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Sets true only when mobile number, e-mail, password and country code each hold at least one
     * character; a null or empty one gives false. Only length counts, so a single space passes.
     */
    public final void updateSubmitEnabled() {
        String value = (String) this.mobileNumber.getValue();
        String value2 = (String) this.email.getValue();
        String value3 = (String) this.passwordInput.getValue();
        String value4 = (String) this.countryCodeData.getValue();
        this.submitEnabled.setValue(Boolean.valueOf(!(value == null || value.length() == 0)
                && !(value2 == null || value2.length() == 0)
                && !(value3 == null || value3.length() == 0)
                && !(value4 == null || value4.length() == 0)));
    }

    public final void updatePasswordConfirm() {
        // areEqual is null-safe: while both fields are still null the result is true, and "abc"
        // against null gives false. Only exact equality counts, with no trimming.
        this.validationPasswordConfirm.setValue(Intrinsics.areEqual(this.passwordInput.getValue(), this.passwordConfirmInput.getValue()));
    }

    /**
     * Creates the account. Its user-pool name is the country code and mobile number, with every
     * whitespace character removed (the e-mail address for an e-mail registration).
     */
    public final void signUpRequest() {
        String contact;
        switch (this.registrationType) {
            case MOBILE_NUMBER:
                String code = (String) this.countryCodeData.getValue();
                String number = (String) this.mobileNumber.getValue();
                // Null parts become empty strings, so a missing country code leaves just the
                // number.
                contact = (code == null ? "" : code) + (number == null ? "" : number);
                break;
            case EMAIL:
                String address = (String) this.email.getValue();
                contact = address == null ? "" : address;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Drops every character that CharsKt.isWhitespace accepts, tabs and line breaks as well as
        // spaces, so "+65" with "8123 4567" becomes "+6581234567".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contact.length(); i++) {
            if (!CharsKt.isWhitespace(contact.charAt(i))) {
                sb.append(contact.charAt(i));
            }
        }
        // Stored before the launch so verifyCodeRequest can use the same name; a later
        // signUpRequest overwrites it.
        this.username = sb.toString();
        String password = (String) this.passwordInput.getValue();
        // Not gated on submitEnabled or validationPassword: a null name or password is sent as an
        // empty string.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SignUpSubmitDetailsTask(this, this.name == null ? "" : this.name, this.username, password == null ? "" : password));
    }

    /**
     * Confirms the new account with the code typed on the verify screen.
     */
    public final void verifyCodeRequest() {
        String code = (String) this.inputText.getValue();
        // Only null blocks the request, so an empty code is still sent. Without an earlier
        // signUpRequest the username is null and nothing happens.
        if (this.username != null && code != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignUpVerifyCodeTask(this, this.username, code));
        }
    }

    /**
     * Creates the Stripe customer and its setup intent for the card in paymentMethodId.
     */
    public final void loadStripeUser() {
        // Nothing is launched until a card has been added and paymentMethodId set.
        if (this.paymentMethodId != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignUpLoadStripeUserTask(this, this.paymentMethodId));
        }
    }

    /**
     * The cancel dialog's primary button: registration stops and sign-in is shown.
     */
    public final void cancelRegistration() {
        // Observers of navigation and destination also get SIGN_IN, because they are the same
        // object.
        this.navigationTarget.setValue(NavigationTarget.SIGN_IN);
    }

    /**
     * The cancel dialog's secondary button: the dialog closes and the user stays where they were.
     */
    public final void continueRegistration() {
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Removes all sources registered in the constructor.
        MediatorLiveData mediatorLiveData = this.submitEnabled;
        mediatorLiveData.removeSource(this.mobileNumber);
        mediatorLiveData.removeSource(this.email);
        mediatorLiveData.removeSource(this.passwordInput);
        mediatorLiveData.removeSource(this.countryCodeData);
        this.passcodeValidation.removeSource(this.inputText);
        this.validationPasswordConfirm.removeSource(this.passwordInput);
        this.validationPasswordConfirm.removeSource(this.passwordConfirmInput);
        super.onCleared();
    }
}

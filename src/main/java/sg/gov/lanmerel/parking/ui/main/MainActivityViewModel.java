/*
 * Holds the main screen's observable state. The balance and the oldest remaining minutes come from
 * the payment repository's flows. The state, detail, alert, message and event values are set from
 * outside, each through a pair of fields that point at one MutableLiveData.
 * doSessionCheckCoroutine hands this view model to SessionCheckCoroutine, which runs in
 * viewModelScope and is cancelled when the view model is cleared.
 */
package sg.gov.lanmerel.parking.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.fcm.PushMessaging;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mainactivity.SessionCheckCoroutine;

import app.myinfo.AuthRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.PaymentRepositoryImpl;
import app.myinfo.VehicleRepository;

public final class MainActivityViewModel extends ViewModel {
    public final VehicleRepository authStore;
    public final MutableLiveData alertMutable;
    public final MutableLiveData detailMutable;
    public final LiveData balanceLive;
    public final PaymentRepository sessionStore;
    public final MutableLiveData messageMutable;
    public final AuthRepository appRepository;
    public final MutableLiveData stateMutable;
    public final MutableLiveData stateLive;
    public final MutableLiveData detailLive;
    public final MutableLiveData messageLive;
    public final MutableLiveData alertLive;
    public final LiveData titleLive;
    public final PushMessaging userRepository;
    public final MutableLiveData eventMutable;
    public final MutableLiveData eventLive;
    public boolean hasLoaded;

    public MainActivityViewModel(AuthRepository appRepository, VehicleRepository authStore,
                                 PaymentRepository sessionStore, PushMessaging userRepository) {
        this.appRepository = appRepository;
        this.authStore = authStore;
        this.sessionStore = sessionStore;
        this.userRepository = userRepository;
        // Requires the PaymentRepositoryImpl implementation, because both flows are read from it;
        // another PaymentRepository fails the cast.
        PaymentRepositoryImpl paymentRepository = (PaymentRepositoryImpl) sessionStore;
        // asLiveData collects the flow only while balanceLive has active observers, and stops
        // shortly after the last one leaves.
        this.balanceLive = FlowLiveDataConversions.asLiveData(paymentRepository.getBalance());
        this.titleLive = FlowLiveDataConversions.asLiveData(paymentRepository.getOldestRemainingMinutes());
        this.stateMutable = new MutableLiveData();
        // Same object as stateMutable, so a value set through either is seen by observers of both;
        // the same holds for the detail, alert, message and event pairs below.
        this.stateLive = this.stateMutable;
        this.detailMutable = new MutableLiveData();
        this.detailLive = this.detailMutable;
        this.alertMutable = new MutableLiveData();
        this.alertLive = this.alertMutable;
        this.messageMutable = new MutableLiveData();
        this.messageLive = this.messageMutable;
        this.eventMutable = new MutableLiveData();
        this.eventLive = this.eventMutable;
    }

    /**
     * Checks that the signed-in user is still known: stateLive gets the logout reason, eventLive
     * true once the user is there.
     */
    public final void doSessionCheckCoroutine() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCheckCoroutine(this));
    }
}

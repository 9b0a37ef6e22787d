package sg.gov.lanmerel.parking.ui.landing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.CognitoAuthRepository;

import app.prefs.DataSource;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import model.NetworkState;

import navigation.Destination;

import network.NetworkStatusSource;
import network.NetworkStatusSourceImpl;

import app.myinfo.AuthRepository;
import app.myinfo.MyInfoRepository;

public final class LandingViewModel extends ViewModel {
    public final AuthRepository localRepository;
    public final MutableLiveData destinationLive;
    /**
     * LandingActivity's name for the destination.
     */
    public final MutableLiveData screen;
    public final NetworkStatusSource networkStatus;
    public final MutableLiveData destinationMutable;
    public final DataSource authRepository;
    /**
     * Starts false, so updateDestination routes to ON_BOARDING until this flag is set.
     */
    public boolean onBoardingSeen;
    /**
     * The read of the stored flags that getLocalAppData started; proceed waits for it.
     */
    public Job localAppData;

    /**
     * Checks run in a fixed order: onboarding, then connectivity, then sign-in. A user who has
     * seen onboarding but whose network state is still null goes to NO_CONNECTION even when signed
     * in, because an unknown state counts as offline.
     */
    public final void updateDestination() {
        // setValue must be called on the main thread. The casts require the concrete network and
        // repository classes.
        this.destinationMutable.setValue(!this.onBoardingSeen
            ? Destination.ON_BOARDING
            : (((NetworkStatusSourceImpl) this.networkStatus).getNetworkState().getValue() == null
                ? Destination.NO_CONNECTION
                : (((NetworkStatusSourceImpl) this.networkStatus).getNetworkState().getValue() == NetworkState.OFFLINE
                    ? Destination.NO_CONNECTION
                    : (((CognitoAuthRepository) ((MyInfoRepository) this.localRepository).getRemote()).config.client.isSignedIn()
                        ? Destination.MAIN_CONTENT
                        : Destination.AUTHENTICATION))));
    }

    /**
     * Reads the stored onboarding flag (LandingTasks).
     */
    public final void getLocalAppData() {
        this.localAppData = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLocalAppDataTask(this));
    }

    /**
     * Picks the first destination once the stored flags are read. The deep-link parameter plays
     * no part in it.
     */
    public final void proceed(String deepLinkParam) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProceedTask(this));
    }

    /**
     * Onboarding was seen (its last page, its close button or back): the flag is stored and the
     * next destination picked.
     */
    public final void finishOnboarding() {
        this.onBoardingSeen = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreOnBoardingSeenTask(this));
        updateDestination();
    }

    public final void onActionClicked() {
        finishOnboarding();
    }

    public LandingViewModel(AuthRepository localRepository, NetworkStatusSource networkStatus,
                            DataSource authRepository) {
        this.localRepository = localRepository;
        this.networkStatus = networkStatus;
        this.authRepository = authRepository;
        this.destinationMutable = new MutableLiveData();
        this.destinationLive = this.destinationMutable;
        this.screen = this.destinationMutable;
    }
}

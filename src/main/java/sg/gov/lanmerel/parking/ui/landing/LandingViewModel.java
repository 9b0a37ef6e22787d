package sg.gov.lanmerel.parking.ui.landing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.CognitoAuthRepository;

import app.auth2.AuthClientHolder;

import app.prefs.DataSource;

import model.NetworkState;

import navigation.Destination;

import network.NetworkStatusSource;
import network.NetworkStatusSourceImpl;

import app.myinfo.AuthRepository;
import app.myinfo.MyInfoRepository;

public final class LandingViewModel extends ViewModel {
    public final AuthRepository localRepository;
    public final MutableLiveData destinationLive;
    public final NetworkStatusSource networkStatus;
    public final MutableLiveData destinationMutable;
    public final DataSource authRepository;
    /**
     * Starts false, so updateDestination routes to ON_BOARDING until this flag is set.
     */
    public boolean onBoardingSeen;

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
            : (((NetworkStatusSourceImpl) this.networkStatus).networkState.getValue() == null
                ? Destination.NO_CONNECTION
                : (((NetworkStatusSourceImpl) this.networkStatus).networkState.getValue() == NetworkState.OFFLINE
                    ? Destination.NO_CONNECTION
                    : (((AuthClientHolder) ((CognitoAuthRepository) ((MyInfoRepository) this.localRepository).authSource).clientHolder).client.isSignedIn()
                        ? Destination.MAIN_CONTENT
                        : Destination.AUTHENTICATION))));
    }

    public LandingViewModel(AuthRepository localRepository, NetworkStatusSource networkStatus,
                            DataSource authRepository) {
        this.localRepository = localRepository;
        this.networkStatus = networkStatus;
        this.authRepository = authRepository;
        this.destinationMutable = new MutableLiveData();
        this.destinationLive = this.destinationMutable;
    }
}

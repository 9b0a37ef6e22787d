/*
 * Turns the network state flow into LiveData and maps it to a plain online flag for views.
 */
package sg.gov.lanmerel.parking.ui.generic.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import model.NetworkState;

import network.NetworkStatusSource;
import network.NetworkStatusSourceImpl;

public final class NetworkStatusViewModel extends ViewModel {
    public final LiveData networkStateLive;

    /**
     * True while the network state is ONLINE.
     */
    public final LiveData<Boolean> networkStatus;

    public NetworkStatusViewModel(NetworkStatusSource networkStatusSource) {
        // Requires the NetworkStatusSourceImpl implementation; any other NetworkStatusSource fails
        // this cast with ClassCastException.
        this.networkStateLive = FlowLiveDataConversions.asLiveData(((NetworkStatusSourceImpl) networkStatusSource).getNetworkState());
        // Only ONLINE gives true; OFFLINE or a null state gives false.
        this.networkStatus = Transformations.map((LiveData<NetworkState>) this.networkStateLive, state -> state == NetworkState.ONLINE);
    }
}

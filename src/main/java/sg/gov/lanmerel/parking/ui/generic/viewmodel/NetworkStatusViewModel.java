package sg.gov.lanmerel.parking.ui.generic.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import flowutil.CoroutineUtils;

import livedata.FlowLiveData;

import network.NetworkStatusSource;
import network.NetworkStatusSourceImpl;

public final class NetworkStatusViewModel extends ViewModel {
    public final LiveData networkStateLive;

    public NetworkStatusViewModel(NetworkStatusSource networkStatusSource) {
        // The cast ties this ViewModel to NetworkStatusSourceImpl; any other NetworkStatusSource
        // implementation throws ClassCastException here.
        this.networkStateLive = FlowLiveData.asLiveData(CoroutineUtils.adaptFlow(((NetworkStatusSourceImpl) networkStatusSource).networkState));
    }
}

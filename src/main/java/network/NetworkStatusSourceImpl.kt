package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.NetworkState

/**
 * Follows the device's connectivity for as long as the app runs.
 */
class NetworkStatusSourceImpl(context: Context) : NetworkStatusSource {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val state = MutableStateFlow(currentState())

    /** The state when this was built, then again on each network that comes or goes. */
    val networkState: StateFlow<NetworkState> = state

    init {
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                state.value = NetworkState.ONLINE
            }

            // Another network may still carry the connection, so the state is read afresh.
            override fun onLost(network: Network) {
                state.value = currentState()
            }
        })
    }

    private fun currentState() =
        if (connectivityManager.activeNetworkInfo?.isConnected == true) NetworkState.ONLINE else NetworkState.OFFLINE
}

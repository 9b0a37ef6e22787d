/*
 * Checks that losing the active network reaches NetworkStatusSourceImpl through the connectivity
 * callbacks and then NetworkStatusViewModel's LiveData. It also checks that ContextInterceptor
 * then fails requests without passing them on. Robolectric's ConnectivityManager shadow supplies
 * the starting active network. The shadow also lets the test swap the network state and call the
 * registered callbacks by hand.
 */
package network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import app.error.NetworkIoException
import app.interceptors.ContextInterceptor
import java.lang.reflect.Proxy
import model.NetworkState
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowLooper
import sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatusSourceImplTest {

    @Test
    fun connectionLossIsReportedOffline() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(connectivityManager)
        val network = connectivityManager.activeNetwork!!
        val source = NetworkStatusSourceImpl(context)
        val viewModel = NetworkStatusViewModel(source)
        // An observer keeps the LiveData active, so its value is kept current while the test reads
        // it.
        viewModel.networkStatus.observeForever {}
        assertEquals(NetworkState.ONLINE, source.networkState.value)

        // The network info is switched to disconnected before onLost fires, so anything that
        // rereads connectivity inside the callback also sees it offline.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false)
        )
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        // Updates posted to the main looper only run once it is idled.
        ShadowLooper.idleMainLooper()

        assertEquals(NetworkState.OFFLINE, source.networkState.value)
        assertEquals(false, viewModel.networkStatus.value)
        // Backend calls fail at once while offline.
        val chain = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, _, _ ->
            throw AssertionError("the request went on")
        } as Interceptor.Chain
        assertThrows(NetworkIoException::class.java) { ContextInterceptor(context).intercept(chain) }
    }
}

package app.interceptors

import android.content.Context
import android.net.ConnectivityManager
import app.error.NetworkIoException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a backend call at once with NetworkIoException while the device has no connection.
 */
class ContextInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            throw NetworkIoException()
        }
        return chain.proceed(chain.request())
    }
}

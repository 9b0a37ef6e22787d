package network

import okhttp3.Interceptor

object NetworkModule {
    /** The backend client's last interceptor: it sends each request on as it is. */
    @JvmField
    val interceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}

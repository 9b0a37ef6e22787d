/*
 * Lets OkHttp negotiate ALPN on Bouncy Castle JSSE sockets: the factory accepts a socket only when
 * the Bouncy Castle platform is supported and the socket is a BCSSLSocket, then creates an
 * adapter, which writes the protocol names into the socket's parameters and later reads back the
 * negotiated one.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // Unchecked cast, so call this only on sockets for which matchesSocket is true.
    val engine = sslSocket as BCSSLSocket

    // Null and empty both mean no protocol was negotiated, and both map to null.
    return engine.applicationProtocol.takeUnless { it == null || it == "" }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (!matchesSocket(sslSocket)) {
      return
    }

    // The ALPN names are set on the fetched parameters and then written back with the setter,
    // which is what applies them to the socket.
    val engine = sslSocket as BCSSLSocket
    val sslParameters = engine.parameters
    sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
    engine.parameters = sslParameters
  }

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

  companion object {
    @JvmField
    val valueHolder: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

      override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
  }
}

/*
 * Adapts OkHttp's TLS setup to Conscrypt sockets: the factory accepts a socket only when the
 * Conscrypt platform is supported and the socket is a Conscrypt one, and each adapter turns on
 * session tickets and sets ALPN names through Conscrypt's static helpers, then reads the
 * negotiated protocol back.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(): Boolean = ConscryptPlatform.isSupported

  override fun matchesSocket(sslSocket: SSLSocket): Boolean =
    Conscrypt.isConscrypt(sslSocket)

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Non-Conscrypt sockets are skipped silently rather than failing.
    if (matchesSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(
        sslSocket,
        Platform.alpnProtocolNames(protocols).toTypedArray()
      )
    }
  }

  /**
   * A socket that doesn't match yields null instead of calling into Conscrypt.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
    if (matchesSocket(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else {
      null
    }

  companion object {
    @JvmField
    val valueHolder: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }
}

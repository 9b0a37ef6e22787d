/*
 * Configures TLS on Android's own sockets from API level 29 up, using the platform SSLSockets
 * helper to enable session tickets and standard SSLParameters to set ALPN names, then reading the
 * negotiated protocol back from the socket.
 */
package tls.platform

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class DefaultSocketAdapter : SocketAdapter {
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.getApplicationProtocol()
    // A null or empty protocol means none was agreed and becomes null.
    return if (protocol == null || protocol == "") {
      null
    } else {
      protocol
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)

      val sslParameters = sslSocket.getSSLParameters()
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      sslSocket.setSSLParameters(sslParameters)
    } catch (exception: IllegalArgumentException) {
      // An IllegalArgumentException from the platform calls is rethrown as IOException, keeping
      // the original as its cause.
      throw IOException("Android internal error", exception)
    }
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
}

package tls.platform

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import tls.SocketSupport
import util.ProtocolUtil

class DefaultSocketAdapter : SocketAdapter {
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.getApplicationProtocol()
    // Treats an empty negotiated value the same as none, so callers only have to check for null.
    return if (protocol == null || protocol == "") {
      null
    } else {
      protocol
    }
  }

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String,
    protocols: List<Protocol>
  ) {
    try {
      SocketSupport.enableSessionTickets(sslSocket)

      val sslParameters = sslSocket.getSSLParameters()
      sslParameters.applicationProtocols = ProtocolUtil.alpnProtocolNames(protocols).toTypedArray()
      sslSocket.setSSLParameters(sslParameters)
    } catch (exception: IllegalArgumentException) {
      throw IOException("Android internal error", exception)
    }
  }

  override fun isSupported(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  /**
   * Only Android at API level 29 or later.
   */
  override fun isAvailable(): Boolean = ProtocolUtil.isAndroid() && Build.VERSION.SDK_INT >= 29
}

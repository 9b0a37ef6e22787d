package tls.platform

import common.ValueHolder
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import tls.ConscryptSupport
import util.ProtocolUtil

class ConscryptSocketAdapter : SocketAdapter {
  override fun isAvailable(): Boolean = ConscryptSupport.available

  override fun isSupported(sslSocket: SSLSocket): Boolean =
    Conscrypt.isConscrypt(sslSocket)

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String,
    protocols: List<Protocol>
  ) {
    if (isSupported(sslSocket)) {
      // Session tickets and ALPN are set only on Conscrypt sockets; any other socket is ignored.
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(
        sslSocket,
        ProtocolUtil.alpnProtocolNames(protocols).toTypedArray()
      )
    }
  }

  /**
   * Non-Conscrypt sockets yield null instead of failing.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
    if (isSupported(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else {
      null
    }

  companion object {
    @JvmField
    val valueHolder = ValueHolder(27, 0)
  }
}

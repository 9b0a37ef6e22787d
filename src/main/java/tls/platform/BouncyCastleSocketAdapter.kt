package tls.platform

import common.ValueHolder
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import tls.BcSupport
import util.ProtocolUtil

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // Unchecked cast, so call this only on sockets for which isSupported is true.
    val engine = sslSocket as BCSSLSocket

    return engine.applicationProtocol.takeUnless { it == null || it == "" }
  }

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String,
    protocols: List<Protocol>
  ) {
    // Sockets from other providers are left unchanged.
    if (!isSupported(sslSocket)) {
      return
    }

    val engine = sslSocket as BCSSLSocket
    // Read, change, write back, so settings already on the socket are kept.
    val sslParameters = engine.parameters
    sslParameters.applicationProtocols = ProtocolUtil.alpnProtocolNames(protocols).toTypedArray()
    engine.parameters = sslParameters
  }

  override fun isAvailable(): Boolean = BcSupport.available

  companion object {
    @JvmField
    val valueHolder = ValueHolder(25, 0)
  }
}

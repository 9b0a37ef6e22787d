/*
 * Checks BouncyCastleSocketAdapter against a socket from a Bouncy Castle JSSE context and against
 * a JDK default socket. On the first, it writes the ALPN list in protocol order, "h2" then
 * "http/1.1", and reports no selected protocol because no handshake ran. The second it does not
 * match, and configuring it leaves that socket's application protocols empty.
 */
package tls.platform

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BouncyCastleSocketAdapterTest {
    @Test
    fun setsAlpnOnBouncyCastleSocketsAndLeavesOthersAlone() {
        // Passing nulls to init takes the provider's default key managers, trust managers and
        // randomness.
        val context = SSLContext.getInstance("TLS", BouncyCastleJsseProvider(BouncyCastleProvider())).apply { init(null, null, null) }
        val socket = context.socketFactory.createSocket() as SSLSocket
        val adapter = BouncyCastleSocketAdapter()
        assertTrue(adapter.isSupported())
        assertTrue(BouncyCastleSocketAdapter.valueHolder.matchesSocket(socket))

        adapter.configureTlsExtensions(socket, "example.test", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        assertArrayEquals(arrayOf("h2", "http/1.1"), (socket as BCSSLSocket).parameters.applicationProtocols)
        assertNull(adapter.getSelectedProtocol(socket))

        val jdkSocket = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        assertFalse(adapter.matchesSocket(jdkSocket))
        adapter.configureTlsExtensions(jdkSocket, null, listOf(Protocol.HTTP_2))
        assertEquals(0, jdkSocket.sslParameters.applicationProtocols.size)
    }
}

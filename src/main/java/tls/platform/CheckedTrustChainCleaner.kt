/*
 * Lets OkHttp verify and clean a server certificate chain through Android's
 * X509TrustManagerExtensions, which checks trust for the given hostname and returns the chain it
 * validated; checker failures surface as SSLPeerUnverifiedException. Equality and hash follow the
 * identity of the wrapped trust manager.
 */
package tls.platform

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class CheckedTrustChainCleaner(
  @JvmField val trustManager: X509TrustManager,
  @JvmField val trustManagerExtensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(
    chain: List<Certificate>,
    hostname: String
  ): List<Certificate> {
    // The cast is unchecked, so every entry must already be an X509Certificate.
    @Suppress("UNCHECKED_CAST", "RestrictedApi")
    val certificates = (chain as List<X509Certificate>).toTypedArray()

    return try {
      trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (exception: CertificateException) {
      // The original CertificateException is kept as the cause.
      throw SSLPeerUnverifiedException(exception.message).apply { initCause(exception) }
    }
  }

  override fun equals(other: Any?): Boolean {
    return other is CheckedTrustChainCleaner &&
        other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}

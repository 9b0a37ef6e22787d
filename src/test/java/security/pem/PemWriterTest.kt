/*
 * Checks that PemWriter wraps DER bytes in BEGIN and END CERTIFICATE lines, with a Base64 body
 * that is split into 64-character lines and decodes back to the same bytes.
 */
package security.pem

import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class PemWriterTest {
    @Test
    fun writesOneCertificateBlockIn64CharacterLines() {
        val der = ByteArray(100) { it.toByte() }
        val out = ByteArrayOutputStream()
        PemWriter(OutputStreamWriter(out)).apply {
            writeCertificate(CertificateChain(der))
            flush()
        }

        // The writer ends with a newline, so lines() yields a trailing empty string, which is
        // dropped here.
        val lines = out.toString().lines().dropLastWhile { it.isEmpty() }
        assertEquals("-----BEGIN CERTIFICATE-----", lines.first())
        assertEquals("-----END CERTIFICATE-----", lines.last())
        val body = lines.subList(1, lines.size - 1)
        // 100 bytes make 34 Base64 groups of four, which is 136 characters: 64 + 64 + 8.
        assertEquals(listOf(64, 64, 8), body.map { it.length })
        assertArrayEquals(der, Base64.getDecoder().decode(body.joinToString("")))
    }
}

/*
 * Compares this package's ASN.1 parameter and extension classes with Bouncy Castle's own, byte for
 * byte, and reads Bouncy Castle encodings back through them. The cases are nonce-with-tag-length
 * parameters, scrypt parameters, CBC IV parameters and two Netscape extensions with their printed
 * labels.
 */
package security.cert.ext

import crypto.params.OctetKeyHolder
import crypto.params.OctetKeyParams
import java.math.BigInteger
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DERIA5String
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.cms.GCMParameters
import org.bouncycastle.asn1.misc.CAST5CBCParameters
import org.bouncycastle.asn1.misc.IDEACBCPar
import org.bouncycastle.asn1.misc.NetscapeCertType
import org.bouncycastle.asn1.misc.ScryptParams
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class Asn1ParametersTest {
    /**
     * A fixed 12-byte nonce holding 0 to 11, also used as the IV.
     */
    private val nonce = ByteArray(12) { it.toByte() }

    @Test
    fun gcmAndCcmParametersLeaveOutTheDefaultIcvLength() {
        val default = OctetKeyHolder(nonce, 12)
        assertArrayEquals(GCMParameters(nonce, 12).encoded, default.encoded)
        // 12 is the default tag length, so DER leaves it out and the sequence holds only the
        // nonce; reading it back still gives 12.
        assertEquals(1, ASN1Sequence.getInstance(default.encoded).size())
        assertEquals(12, OctetKeyParams.getInstance(default.encoded).keySize)

        val parsed = OctetKeyHolder.getInstance(GCMParameters(nonce, 16).encoded)
        // A tag length of 16 is not the default, so it is encoded and read back along with the
        // nonce.
        assertEquals(16, parsed.keySize)
        assertArrayEquals(nonce, parsed.keyBytes)
    }

    @Test
    fun scryptParametersCarryAnOptionalKeyLength() {
        val salt = byteArrayOf(1, 2, 3)
        // Salt, then cost 16384, block size 8, parallelism 1 and key length 32, in the order
        // ScryptParams encodes them.
        val withLength = KeyParamsSequence(salt, BigInteger.valueOf(16384), BigInteger.valueOf(8), BigInteger.ONE, BigInteger.valueOf(32))
        assertArrayEquals(ScryptParams(salt, 16384, 8, 1, 32).encoded, withLength.encoded)

        val parsed = KeyParamsSequence.getInstance(ScryptParams(salt, 16384, 8, 1).toASN1Primitive())
        assertEquals(BigInteger.valueOf(16384), parsed.parameterA)
        // Without a key length in the encoding, the fourth number is null rather than a default.
        assertNull(parsed.parameterD)
        assertThrows(IllegalArgumentException::class.java) {
            // Three integers and no salt octet string do not form scrypt parameters.
            KeyParamsSequence(DERSequence(arrayOf(ASN1Integer(1), ASN1Integer(2), ASN1Integer(3))))
        }
    }

    @Test
    fun cbcParametersEncodeLikeTheLibrary() {
        // The CAST5 form is an IV plus a key length of 128 bits; the IDEA form is an IV alone.
        assertArrayEquals(CAST5CBCParameters(nonce, 128).encoded, OctetIntegerPair(nonce, 128).encoded)
        assertArrayEquals(IDEACBCPar(nonce).encoded, OptionalOctetString(nonce).encoded)
        // An empty sequence has no IV, so the octets come back null.
        assertNull(OptionalOctetString(DERSequence()).optionalOctets)
    }

    @Test
    fun netscapeExtensionsPrintTheirLabels() {
        // sslServer is the bit with value 0x40, printed in hex after the label.
        assertEquals("NetscapeCertType: 0x40", NetscapeCertTypeExtension(NetscapeCertType(NetscapeCertType.sslServer)).toString())
        assertEquals("NetscapeRevocationURL: http://crl", UrlStringExtension(DERIA5String("http://crl"), 0).toString())
        // The second argument picks the printed label: 0 for the revocation URL, 1 for the other
        // one.
        assertEquals("VerisignCzagExtension: http://crl", UrlStringExtension(DERIA5String("http://crl"), 1).toString())
    }
}

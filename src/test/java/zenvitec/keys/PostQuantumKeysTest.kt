/*
 * Generates fresh post-quantum key pairs with Bouncy Castle's low-level generators and checks that
 * the app's key classes encode them byte for byte as the library does. The qTESLA, SPHINCS-256 and
 * LMS keys are wrapped from the library's SubjectPublicKeyInfo or PrivateKeyInfo and must give
 * that same encoding back. The McEliece keys are rebuilt from their raw fields into entry objects
 * and compared with the encoding of Bouncy Castle's own JCA key classes. Keys are random on each
 * run, so each check compares two encodings of one key rather than fixed bytes.
 */
package zenvitec.keys

import app.entries.ChainEntry
import app.entries.FullEntry
import app.entries.SimpleEntry
import app.keys.Pkcs8PrivateKey
import app.keys.X509PublicKey
import java.security.SecureRandom
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.crypto.digests.SHA512tDigest
import org.bouncycastle.pqc.crypto.lms.LMOtsParameters
import org.bouncycastle.pqc.crypto.lms.LMSKeyGenerationParameters
import org.bouncycastle.pqc.crypto.lms.LMSKeyPairGenerator
import org.bouncycastle.pqc.crypto.lms.LMSParameters
import org.bouncycastle.pqc.crypto.lms.LMSigParameters
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2KeyGenerationParameters
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2KeyPairGenerator
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2Parameters
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PrivateKeyParameters
import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyGenerationParameters
import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyPairGenerator
import org.bouncycastle.pqc.crypto.mceliece.McElieceParameters
import org.bouncycastle.pqc.crypto.mceliece.McEliecePrivateKeyParameters
import org.bouncycastle.pqc.crypto.mceliece.McEliecePublicKeyParameters
import org.bouncycastle.pqc.crypto.qtesla.QTESLAKeyGenerationParameters
import org.bouncycastle.pqc.crypto.qtesla.QTESLAKeyPairGenerator
import org.bouncycastle.pqc.crypto.qtesla.QTESLASecurityCategory
import org.bouncycastle.pqc.crypto.sphincs.SPHINCS256KeyGenerationParameters
import org.bouncycastle.pqc.crypto.sphincs.SPHINCS256KeyPairGenerator
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PrivateKey
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePublicKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import security.lms.LmsPublicKey
import zaldanix.ZaldanixPrivateKey
import zaldanix.ZaldanixPublicKey

class PostQuantumKeysTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own SecureRandom.
     */
    private val random = SecureRandom()

    @Test
    fun qTeslaKeysReencodeTheLibraryEncoding() {
        val pair = QTESLAKeyPairGenerator().apply {
            init(QTESLAKeyGenerationParameters(QTESLASecurityCategory.PROVABLY_SECURE_I, random))
        }.generateKeyPair()
        val publicInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.public)
        val publicKey = X509PublicKey(publicInfo)
        assertArrayEquals(publicInfo.encoded, publicKey.encoded)
        assertEquals("qTESLA-p-I", publicKey.algorithm)
        // Parsing the encoding again and building a second key must give an equal key, so this
        // needs X509PublicKey's equals to treat two instances built from the same bytes as equal.
        assertEquals(publicKey, X509PublicKey(SubjectPublicKeyInfo.getInstance(publicKey.encoded)))

        val privateInfo = PrivateKeyInfoFactory.createPrivateKeyInfo(pair.private)
        // Only the private encoding is compared here; no algorithm name or equality is checked for
        // the private key.
        assertArrayEquals(privateInfo.encoded, Pkcs8PrivateKey(privateInfo).encoded)
    }

    @Test
    fun sphincsAndLmsKeysReencodeTheLibraryEncoding() {
        val sphincs = SPHINCS256KeyPairGenerator().apply {
            // SPHINCS-256 gets SHA-512 truncated to 256 bits as its tree digest.
            init(SPHINCS256KeyGenerationParameters(random, SHA512tDigest(256)))
        }.generateKeyPair()
        val publicInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(sphincs.public)
        assertArrayEquals(publicInfo.encoded, ZaldanixPublicKey(publicInfo).encoded)
        val privateInfo = PrivateKeyInfoFactory.createPrivateKeyInfo(sphincs.private)
        assertArrayEquals(privateInfo.encoded, ZaldanixPrivateKey(privateInfo).encoded)

        val lms = LMSKeyPairGenerator().apply {
            // lms_sha256_n32_h5 is a tree of height 5, so it holds 2^5 = 32 one-time keys; for LMS
            // only the public key is checked.
            init(LMSKeyGenerationParameters(LMSParameters(LMSigParameters.lms_sha256_n32_h5, LMOtsParameters.sha256_n32_w8), random))
        }.generateKeyPair()
        val lmsInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(lms.public)
        assertArrayEquals(lmsInfo.encoded, LmsPublicKey(lmsInfo).encoded)
    }

    @Test
    fun mcElieceKeysEncodeLikeTheLibraryKeys() {
        val pair = McElieceKeyPairGenerator().apply {
            // McElieceParameters(6, 5) sets m = 6 and t = 5, which gives a code length n of 2^6 =
            // 64.
            init(McElieceKeyGenerationParameters(random, McElieceParameters(6, 5)))
        }.generateKeyPair()
        val priv = pair.private as McEliecePrivateKeyParameters
        // The entry takes the private key's fields in the order n, k, field, Goppa polynomial, the
        // two permutations p1 and p2, and the inverse scrambling matrix sInv.
        val entry = ChainEntry(priv.n, priv.k, priv.field, priv.goppaPoly, priv.p1, priv.p2, priv.sInv)
        assertArrayEquals(BCMcEliecePrivateKey(priv).encoded, ZenviTecPrivateKey(entry).encoded)
        val pub = pair.public as McEliecePublicKeyParameters
        // The public entry carries n, the error count t and the public generator matrix g.
        assertArrayEquals(BCMcEliecePublicKey(pub).encoded, ZenviTecPublicKey(SimpleEntry(pub.n, pub.t, pub.g)).encoded)

        val cca2 = McElieceCCA2KeyPairGenerator().apply {
            init(McElieceCCA2KeyGenerationParameters(random, McElieceCCA2Parameters(6, 5, "SHA-256")))
        }.generateKeyPair().private as McElieceCCA2PrivateKeyParameters
        // Unlike the plain McEliece entry, the CCA2 entry keeps a single permutation p and the
        // digest name given at generation, here SHA-256.
        val fullEntry = FullEntry(cca2.n, cca2.k, cca2.field, cca2.goppaPoly, cca2.p, cca2.digest)
        assertArrayEquals(BCMcElieceCCA2PrivateKey(cca2).encoded, ZenviTecCCA2PrivateKey(fullEntry).encoded)
    }
}

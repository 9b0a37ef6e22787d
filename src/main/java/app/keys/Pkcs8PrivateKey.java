/*
 * Wraps a qTESLA private key read from PKCS#8 key info as a standard PrivateKey. The constructor
 * decodes the info into qTESLA parameters and keeps its attributes, and getEncoded rebuilds the
 * info from both, so the attributes come back on re-encoding. The algorithm name comes from the
 * security category, and equality and hashing use the category and the secret.
 */
package app.keys;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.qtesla.QTESLASecurityCategory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

public final class Pkcs8PrivateKey implements PrivateKey {

    /**
     * Kept only so getEncoded can write the same attributes back; transient, so Java serialization
     * leaves it out, like the key parameters.
     */
    public transient ASN1Set attributes;
    public transient QTESLAPrivateKeyParameters keyInfo;

    public Pkcs8PrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        this.attributes = privateKeyInfo.getAttributes();
        // The cast throws ClassCastException when the info holds a key of another algorithm.
        this.keyInfo = (QTESLAPrivateKeyParameters) PrivateKeyFactory.createKey(privateKeyInfo);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut; any other type, null included, fails instanceof and gives false.
        if (other == this) {
            return true;
        } else if (other instanceof Pkcs8PrivateKey) {
            Pkcs8PrivateKey otherKey = (Pkcs8PrivateKey) other;
            // Keys are equal when the security category matches and the secrets match by content.
            return this.keyInfo.getSecurityCategory() == otherKey.keyInfo.getSecurityCategory()
                    && Arrays.equals(
                    org.bouncycastle.util.Arrays.clone(this.keyInfo.getSecret()),
                    org.bouncycastle.util.Arrays.clone(otherKey.keyInfo.getSecret()));
        } else {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return QTESLASecurityCategory.getName(this.keyInfo.getSecurityCategory());
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyInfo, this.attributes).getEncoded();
        } catch (IOException e) {
            // An encoding failure comes back as null rather than as an exception, so callers must
            // check for null.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    /**
     * For example, a secret hash of 2 and a category of 5 give 2 * 37 + 5 = 79.
     */
    @Override
    public final int hashCode() {
        // Uses the same category and secret bytes as equals, so keys equal under equals always hash
        // alike.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.keyInfo.getSecret())) * 37
                + this.keyInfo.getSecurityCategory();
    }
}

/*
 * Wraps a qTESLA public key read from X.509 subject public key info as a standard PublicKey. The
 * constructor decodes the info into qTESLA parameters, and getEncoded builds fresh info from them.
 * The algorithm name comes from the security category, and equality and hashing compare the
 * category and the public data.
 */
package app.keys;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPublicKeyParameters;
import org.bouncycastle.pqc.crypto.qtesla.QTESLASecurityCategory;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class X509PublicKey implements PublicKey {

    /**
     * Transient, so Java serialization leaves the key parameters out.
     */
    public transient QTESLAPublicKeyParameters keyInfo;

    public X509PublicKey(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        // The cast throws ClassCastException when the info holds a key of another algorithm.
        this.keyInfo = (QTESLAPublicKeyParameters) PublicKeyFactory.createKey(publicKeyInfo);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut; any other type, null included, fails instanceof and gives false.
        if (other == this) {
            return true;
        } else if (other instanceof X509PublicKey) {
            X509PublicKey otherKey = (X509PublicKey) other;
            // Equality uses the same category and public data as hashCode, which keeps the two consistent.
            return this.keyInfo.getSecurityCategory() == otherKey.keyInfo.getSecurityCategory()
                    && Arrays.equals(
                    org.bouncycastle.util.Arrays.clone(this.keyInfo.getPublicData()),
                    org.bouncycastle.util.Arrays.clone(otherKey.keyInfo.getPublicData()));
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
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyInfo).getEncoded();
        } catch (IOException e) {
            // An encoding failure comes back as null rather than as an exception, so callers must
            // check for null.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // For example, a data hash of 10 and a category of 3 give 373.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.keyInfo.getPublicData())) * 37
                + this.keyInfo.getSecurityCategory();
    }
}

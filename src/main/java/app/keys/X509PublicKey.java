package app.keys;

import aa.f;

import be.m0_2;

import c0.y0_2;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import zf.c_2;

/**
 * A public key whose getEncoded rebuilds the X.509 form from keyInfo.
 */
public final class X509PublicKey implements PublicKey {

    public transient wf.b_2 keyInfo;

    public X509PublicKey(m0_2 publicKeyInfo) throws IOException {
        this.keyInfo = (wf.b_2) c_2.a(publicKeyInfo);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof X509PublicKey) {
            X509PublicKey otherKey = (X509PublicKey) other;
            // Equality uses the same d and q bytes as hashCode, which keeps the two consistent.
            return this.keyInfo.d == otherKey.keyInfo.d
                    && Arrays.equals(
                    h1.c_2.I(this.keyInfo.q),
                    h1.c_2.I(otherKey.keyInfo.q));
        } else {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return y0_2.I(this.keyInfo.d);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return f.T(this.keyInfo).getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null rather than throwing; callers must check.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // For example, a B0 result of 10 and a d of 3 give 373.
        return h1.c_2.B0(h1.c_2.I(this.keyInfo.q)) * 37
                + this.keyInfo.d;
    }
}

package app.keys;

import aa.f;

import c0.y0_2;

import cd.y_2;

import ga.u_2;

import h1.c_2;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import ud.p_2;

/**
 * A private key held as keyInfo plus attributes; both are kept so getEncoded can rebuild the
 * PKCS#8 form.
 */
public final class Pkcs8PrivateKey implements PrivateKey {

    public transient y_2 attributes;
    public transient wf.a_2 keyInfo;

    public Pkcs8PrivateKey(p_2 privateKeyInfo) throws IOException {
        this.attributes = privateKeyInfo.x;
        this.keyInfo = (wf.a_2) f.S(privateKeyInfo);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof Pkcs8PrivateKey) {
            Pkcs8PrivateKey otherKey = (Pkcs8PrivateKey) other;
            // Keys are equal when d matches and the byte arrays taken from q match by content.
            return this.keyInfo.d == otherKey.keyInfo.d
                    && Arrays.equals(
                    c_2.I(this.keyInfo.q),
                    c_2.I(otherKey.keyInfo.q));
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
            return u_2.K(this.keyInfo, this.attributes).getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing, so callers must check for
            // null.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Uses the same d and q bytes as equals, so keys equal under equals always hash alike.
        return c_2.B0(c_2.I(this.keyInfo.q)) * 37
                + this.keyInfo.d;
    }
}

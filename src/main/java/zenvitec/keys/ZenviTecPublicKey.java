package zenvitec.keys;

import app.compat.StringBuilders;

import app.entries.SimpleEntry;

import format.TextAppender;

import java.io.IOException;
import java.security.PublicKey;

import pqc.EncodedPublicKey;
import pqc.KeyIdentifiers;

import x509.AlgorithmIdentifier;
import x509.SubjectPublicKeyInfo;

/**
 * Public key holding n, t and the generator matrix g, encoded as an X.509 SubjectPublicKeyInfo.
 */
public final class ZenviTecPublicKey implements PublicKey {
    public final SimpleEntry params;

    public ZenviTecPublicKey(SimpleEntry simpleEntry) {
        this.params = simpleEntry;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof ZenviTecPublicKey) {
            ZenviTecPublicKey zenviTecPublicKey = (ZenviTecPublicKey) object;
            // Only n, t and g decide equality, matching the three values hashCode mixes in.
            if (this.params.n == zenviTecPublicKey.params.n && this.params.t == zenviTecPublicKey.params.t && this.params.g.equals(zenviTecPublicKey.params.g)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final byte[] getEncoded() {
        EncodedPublicKey encodedKey = new EncodedPublicKey(this.params.n, this.params.t, this.params.g);
        // Uses the same zenviTec identifier as ZenviTecPrivateKey, so a key pair encodes under one
        // algorithm ID.
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(KeyIdentifiers.zenviTec);

        try {
            SubjectPublicKeyInfo publicKeyInfo = new SubjectPublicKeyInfo(algorithmIdentifier, encodedKey);
            return publicKeyInfo.getEncoded();
        } catch (IOException e) {
            // A null result signals that encoding failed.
            return null;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "ZenviTec";
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return (this.params.t * 37 + this.params.n) * 37 + this.params.g.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZenviTecPublicKey:\n length of the code         : ");
        SimpleEntry params = this.params;
        // Builds three labelled lines: code length n, error-correction capability t, then g. Every
        // value except the last is followed by a newline.
        return TextAppender.append(StringBuilders.appendValue(TextAppender.append(StringBuilders.appendValue(sb, params.n, "\n"), " error correction capability: "), params.t, "\n"),
                " generator matrix           : ").append(params.g).toString();
    }
}

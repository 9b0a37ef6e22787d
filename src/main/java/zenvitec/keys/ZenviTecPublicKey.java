package zenvitec.keys;

import app.entries.SimpleEntry;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.pqc.asn1.McEliecePublicKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * Public key holding the code length, the error correction capability and the generator matrix,
 * encoded as an X.509 SubjectPublicKeyInfo.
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
            // Only priority, limit and source decide equality, matching the three values hashCode mixes in.
            if (this.params.priority == zenviTecPublicKey.params.priority && this.params.limit == zenviTecPublicKey.params.limit && this.params.source.equals(zenviTecPublicKey.params.source)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final byte[] getEncoded() {
        McEliecePublicKey encodedKey = new McEliecePublicKey(this.params.priority, this.params.limit, this.params.source);
        // Uses the same mcEliece identifier as ZenviTecPrivateKey, so a key pair encodes under one
        // algorithm ID.
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece);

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
        return (this.params.limit * 37 + this.params.priority) * 37 + this.params.source.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZenviTecPublicKey:\n length of the code         : ");
        SimpleEntry params = this.params;
        // Builds three labelled lines: code length, error-correction capability, then the matrix. Every
        // value except the last is followed by a newline.
        return sb.append(params.priority).append("\n").append(" error correction capability: ").append(params.limit).append("\n")
                .append(" generator matrix           : ").append(params.source).toString();
    }
}

package zenvitec.keys;

import app.entries.ChainEntry;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.crypto.CipherParameters;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.pqc.asn1.McEliecePrivateKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Also a CipherParameters, so the same object can be passed straight to the crypto library as well
 * as used as a JCA PrivateKey.
 */
public final class ZenviTecPrivateKey implements CipherParameters,PrivateKey{
    public final ChainEntry params;
    public ZenviTecPrivateKey(ChainEntry chainEntry) {
        this.params = chainEntry;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof ZenviTecPrivateKey) {
                  ZenviTecPrivateKey zenviTecPrivateKey = (ZenviTecPrivateKey) object;
                  // Equal only when priority, limit, source, target, resolved, mapper and fallback all match.
                  if (this.params.priority == zenviTecPrivateKey.params.priority && this.params.limit == zenviTecPrivateKey.params.limit && this.params.source.equals(zenviTecPrivateKey.params.source) && this.params.target.equals(zenviTecPrivateKey.params.target) && this.params.resolved.equals(zenviTecPrivateKey.params.resolved) && this.params.mapper.equals(zenviTecPrivateKey.params.mapper) && this.params.fallback.equals(zenviTecPrivateKey.params.fallback)) {
                      result = true;
            }
        }
        return result;
    }

    @Override
    public final byte[] getEncoded() {
        // Argument order is priority, limit, source, target, mapper, fallback, resolved. This differs
        // from the order equals checks, so keep it aligned with McEliecePrivateKey's constructor.
        McEliecePrivateKey encodedKey = new McEliecePrivateKey(this.params.priority, this.params.limit, this.params.source, this.params.target, this.params.mapper, this.params.fallback, this.params.resolved);
        try {
            PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece), encodedKey, null, null);
            return privateKeyInfo.getEncoded();
        } catch (IOException e) {
            // Returns null instead of throwing when encoding fails.
            return null;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "ZenviTec";
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Same multiply-by-37 chain as the other keys, with source hashed only by its degree.
        return (((((this.params.limit * 37 + this.params.priority) * 37 + this.params.source.getDegree()) * 37 + this.params.target.hashCode()) * 37 + this.params.mapper.hashCode()) * 37 + this.params.fallback.hashCode()) * 37 + this.params.resolved.hashCode();
    }
}

package zenvitec.keys;

import app.entries.ChainEntry;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.crypto.CipherParameters;

import pkcs.PrivateKeyInfo;

import pqc.EncodedPrivateKey;
import pqc.KeyIdentifiers;

import x509.AlgorithmIdentifier;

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
                  // Equal only when n, t, g, goppaPoly, sInv, p1 and p2 all match.
                  if (this.params.n == zenviTecPrivateKey.params.n && this.params.t == zenviTecPrivateKey.params.t && this.params.g.equals(zenviTecPrivateKey.params.g) && this.params.goppaPoly.equals(zenviTecPrivateKey.params.goppaPoly) && this.params.sInv.equals(zenviTecPrivateKey.params.sInv) && this.params.p1.equals(zenviTecPrivateKey.params.p1) && this.params.p2.equals(zenviTecPrivateKey.params.p2)) {
                      result = true;
            }
        }
        return result;
    }

    @Override
    public final byte[] getEncoded() {
        // Argument order is n, t, g, goppaPoly, p1, p2, sInv. This differs from the order equals
        // checks, so keep it aligned with EncodedPrivateKey's constructor.
        EncodedPrivateKey encodedKey = new EncodedPrivateKey(this.params.n, this.params.t, this.params.g, this.params.goppaPoly, this.params.p1, this.params.p2, this.params.sInv);
        try {
            PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(new AlgorithmIdentifier(KeyIdentifiers.zenviTec), encodedKey, null, null);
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
        // Same multiply-by-37 chain as the other keys, with g hashed only by its degree.
        return (((((this.params.t * 37 + this.params.n) * 37 + this.params.g.degree) * 37 + this.params.goppaPoly.hashCode()) * 37 + this.params.p1.hashCode()) * 37 + this.params.p2.hashCode()) * 37 + this.params.sInv.hashCode();
    }
}

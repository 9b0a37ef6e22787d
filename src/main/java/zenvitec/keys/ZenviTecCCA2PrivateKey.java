package zenvitec.keys;

import app.entries.FullEntry;

import factories.ViewModelFactories;

import java.io.IOException;
import java.security.PrivateKey;

import pkcs.PrivateKeyInfo;

import pqc.EncodedCCA2PrivateKey;
import pqc.KeyIdentifiers;

import x509.AlgorithmIdentifier;

/**
 * Private key that wraps a FullEntry. Equality, hashing and PKCS#8 encoding all read that entry's
 * fields directly.
 */
public final class ZenviTecCCA2PrivateKey implements PrivateKey {
    public final FullEntry params;

    public ZenviTecCCA2PrivateKey(FullEntry fullEntry) {
        this.params = fullEntry;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && (object instanceof ZenviTecCCA2PrivateKey)) {
            ZenviTecCCA2PrivateKey zenviTecCCA2PrivateKey = (ZenviTecCCA2PrivateKey) object;
            // Two keys are equal only when n, t, g, field, goppaPoly and p all match. The field s
            // is not compared here, though getEncoded writes it.
            if (this.params.n == zenviTecCCA2PrivateKey.params.n && this.params.t == zenviTecCCA2PrivateKey.params.t && this.params.g.equals(zenviTecCCA2PrivateKey.params.g) && this.params.field.equals(zenviTecCCA2PrivateKey.params.field) && this.params.goppaPoly.equals(zenviTecCCA2PrivateKey.params.goppaPoly) && this.params.p.equals(zenviTecCCA2PrivateKey.params.p)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public byte[] getEncoded() {
        // Only s is converted before encoding, through ViewModelFactories.toZenviTecParameters.
        // The other fields are passed as stored.
        EncodedCCA2PrivateKey encodedKey = new EncodedCCA2PrivateKey(this.params.n, this.params.t, this.params.g, this.params.field, this.params.goppaPoly, ViewModelFactories.toZenviTecParameters(this.params.s));
        try {
            PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(new AlgorithmIdentifier(KeyIdentifiers.zenviTecCca2), encodedKey, null, null);
            return privateKeyInfo.getEncoded();
        } catch (IOException e) {
            // Callers get null rather than an exception when encoding fails.
            return null;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "ZenviTec-CCA2";
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // Mixes g in by its degree, so keys whose g compares equal still hash alike.
        return ((((this.params.t * 37 + this.params.n) * 37 + this.params.g.degree) * 37 + this.params.field.hashCode()) * 37 + this.params.goppaPoly.hashCode()) * 37 + this.params.p.hashCode();
    }
}

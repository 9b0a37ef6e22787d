package zenvitec.keys;

import app.entries.FullEntry;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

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
            // Two keys are equal only when priority, limit, source, target, mapper and resolved all match. The name
            // is not compared here, though getEncoded writes it.
            if (this.params.priority == zenviTecCCA2PrivateKey.params.priority && this.params.limit == zenviTecCCA2PrivateKey.params.limit && this.params.source.equals(zenviTecCCA2PrivateKey.params.source) && this.params.target.equals(zenviTecCCA2PrivateKey.params.target) && this.params.mapper.equals(zenviTecCCA2PrivateKey.params.mapper) && this.params.resolved.equals(zenviTecCCA2PrivateKey.params.resolved)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public byte[] getEncoded() {
        // Only the digest name is converted before encoding, to its algorithm identifier.
        // The other fields are passed as stored.
        McElieceCCA2PrivateKey encodedKey = new McElieceCCA2PrivateKey(this.params.priority, this.params.limit, this.params.source, this.params.target, this.params.mapper, new DefaultDigestAlgorithmIdentifierFinder().find(this.params.name));
        try {
            PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.mcElieceCca2), encodedKey, null, null);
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
        // Mixes source in by its degree, so keys whose source compares equal still hash alike.
        return ((((this.params.limit * 37 + this.params.priority) * 37 + this.params.source.getDegree()) * 37 + this.params.target.hashCode()) * 37 + this.params.mapper.hashCode()) * 37 + this.params.resolved.hashCode();
    }
}

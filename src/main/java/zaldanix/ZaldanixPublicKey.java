package zaldanix;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

/**
 * ZALDANIX-256 public key built from an X.509 SubjectPublicKeyInfo. Equality and hashing use only
 * the identifier taken from the ZALDANIX-256 parameters and the raw key bytes.
 */
public final class ZaldanixPublicKey
    implements PublicKey, Key
{
    /**
     * Default Java serialization skips these transient fields.
     */
    public transient ASN1ObjectIdentifier   params;
    public transient SPHINCSPublicKeyParameters  keyParams;

    public ZaldanixPublicKey(
        SubjectPublicKeyInfo keyInfo)
        throws IOException
    {
        init(keyInfo);
    }

    private void init(
        SubjectPublicKeyInfo keyInfo)
        throws IOException
    {
        // Parsed only to get the identifier; the key material comes from the decoder below.
        SPHINCS256KeyParams params = SPHINCS256KeyParams.getInstance(keyInfo.getAlgorithm().getParameters());

        this.params = params.getTreeDigest().getAlgorithm();

        // Throws ClassCastException if the decoder returns another parameter type.
        this.keyParams = (SPHINCSPublicKeyParameters)PublicKeyFactory.createKey(keyInfo);
    }

    public final boolean equals(
        Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof ZaldanixPublicKey)
        {
            ZaldanixPublicKey other = (ZaldanixPublicKey)o;
            // Same key bytes under a different identifier are not equal.
            return this.params.equals(other.params)
                    && Arrays.equals(keyParams.getKeyData(),
                 other.keyParams.getKeyData());
        }

        return false;
    }

    /**
     * @return the algorithm name.
     */
    public final String getAlgorithm()
    {
        return "ZALDANIX-256";
    }

    /**
     * @return the format for this key.
     */
    public final String getFormat()
    {
        return "X.509";
    }

    /**
     * Return a X509 SubjectPublicKeyInfo representation of the key. The sequence returned
     * represents a full SubjectPublicKeyInfo object.
     *
     * @return a X509 SubjectPublicKeyInfo representation of the key (if possible), or null otherwise.
     */
    public final byte[] getEncoded()
    {
        try
        {
            ASN1Object k;
            // With a tree digest, encoding is delegated; otherwise the structure is rebuilt from
            // the identifier and the key bytes.
            if (keyParams.getTreeDigest() != null)
            {
                k = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams);
            }
            else
            {
                k = new SubjectPublicKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256,
                                         new SPHINCS256KeyParams(new AlgorithmIdentifier(params))), keyParams.getKeyData());
            }
            return k.getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    public final int hashCode()
    {
        int hash = params.hashCode();
        // Uses the same fields as equals. Example: identifier hash 5 and bytes hash 2 give 2*37+5
        // = 79.
        hash = org.bouncycastle.util.Arrays.hashCode(keyParams.getKeyData()) * 37 + hash;
        return hash;
    }
}

package zaldanix;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import common.CommonUtils;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

/**
 * ZALDANIX-256 private key built from a PKCS#8 PrivateKeyInfo. Equality and hashing use only the
 * identifier taken from the ZALDANIX-256 parameters and the raw key bytes; attributes are ignored.
 */
public final class ZaldanixPrivateKey
    implements PrivateKey, Key
{
    /**
     * Default Java serialization skips these transient fields.
     */
    public transient ASN1ObjectIdentifier params;
    public transient ASN1Set    attributes;
    public transient SPHINCSPrivateKeyParameters  keyParams;

    public ZaldanixPrivateKey(
        PrivateKeyInfo keyInfo)
        throws IOException
    {
        init(keyInfo);
    }

    private void init(
        PrivateKeyInfo keyInfo)
        throws IOException
    {
        // Attributes are kept so getEncoded can write them back when it rebuilds the structure.
        this.attributes = keyInfo.getAttributes();

        // Parsed only to get the identifier; the key material comes from the factory below.
        SPHINCS256KeyParams params = SPHINCS256KeyParams.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters());

        this.params = params.getTreeDigest().getAlgorithm();

        // Throws ClassCastException if the factory returns another parameter type.
        this.keyParams = (SPHINCSPrivateKeyParameters)PrivateKeyFactory.createKey(keyInfo);
    }

    public final boolean equals(
        Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof ZaldanixPrivateKey)
        {
            ZaldanixPrivateKey other = (ZaldanixPrivateKey)o;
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
        return "PKCS#8";
    }

    /**
     * Return a PKCS#8 representation of the key. The sequence returned
     * represents a full PrivateKeyInfo object.
     *
     * @return a PKCS#8 representation of the key (if possible), or null otherwise.
     */
    public final byte[] getEncoded()
    {
        try
        {
            ASN1Object k;
            // With a tree digest, encoding is delegated; otherwise the structure is rebuilt from
            // the identifier, the key bytes and the attributes.
            if (keyParams.getTreeDigest() != null)
            {
                k = CommonUtils.createPrivateKeyInfo(keyParams, attributes);
            }
            else
            {
                k = new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256,
                                         new SPHINCS256KeyParams(new AlgorithmIdentifier(params))),
                                         new DEROctetString(keyParams.getKeyData()), attributes, null);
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
        // Uses the same two fields as equals, so equal keys hash equally. Example: identifier hash
        // 5 and bytes hash 2 give 2*37+5 = 79.
        hash = org.bouncycastle.util.Arrays.hashCode(keyParams.getKeyData()) * 37 + hash;
        return hash;
    }
}

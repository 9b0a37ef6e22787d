/*
 * Converts a key between raw bytes plus a size and an ASN.1 SEQUENCE of an OCTET STRING and an
 * optional INTEGER. The size defaults to 12 when the integer is absent. getInstance accepts an
 * existing instance or anything ASN1Sequence.getInstance can read, and toASN1Primitive writes the
 * same shape back.
 */
package crypto.params;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import org.bouncycastle.util.Arrays;

/**
 * ASN.1 OCTET STRING key params.
 */
public final class OctetKeyHolder
    extends ASN1Object
{
    public final byte[] keyBytes;
    public final int keySize;

    public OctetKeyHolder(ASN1Sequence seq)
    {
        this.keyBytes = ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets();
        // Only a two-element sequence supplies the size, and intValueExact throws when the integer
        // does not fit in an int. For example, an encoded 16 reads back as 16, while a one-element
        // sequence gives 12.
        this.keySize = seq.size() == 2 ? ASN1Integer.getInstance(seq.getObjectAt(1)).intValueExact() : 12;
    }

    public OctetKeyHolder(byte[] keyBytes, int keySize)
    {
        // The array is cloned on the way in and getKeyBytes clones it on the way out, so later
        // changes to a caller's array leave the stored key unchanged.
        this.keyBytes = Arrays.clone(keyBytes);
        this.keySize = keySize;
    }

    public static OctetKeyHolder getInstance(Object obj)
    {
        if (obj instanceof OctetKeyHolder)
        {
            return (OctetKeyHolder)obj;
        }
        else if (obj != null)
        {
            return new OctetKeyHolder(ASN1Sequence.getInstance(obj));
        }

        // Null input gives null rather than an exception.
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(new DEROctetString(keyBytes));
        // the default size of 12 is not encoded
        if (keySize != 12)
        {
            v.add(new ASN1Integer(keySize));
        }

        return new DERSequence(v);
    }

    /**
     * Return the key bytes.
     *
     * @return the key bytes.
     */
    public final byte[] getKeyBytes()
    {
        return Arrays.clone(keyBytes);
    }
}

package crypto.params;

import asn1.DefiniteOctetString;
import asn1.DefiniteSequence;
import asn1.EncodableObject;
import asn1.EncodableVector;
import asn1.IntegerValue;
import asn1.OctetString;
import asn1.Primitive;
import asn1.Sequence;

import util.CoroutineUtils;

/**
 * ASN.1 OCTET STRING key params.
 */
public final class OctetKeyHolder
    extends EncodableObject
{
    public final byte[] keyBytes;
    public final int keySize;

    /**
     * Parses a SEQUENCE whose first element is the OCTET STRING of key bytes; a second element, if
     * present, is the size.
     */
    public OctetKeyHolder(Sequence seq)
    {
        this.keyBytes = OctetString.getInstance(seq.getObjectAt(0)).octets;
        // Any length other than 2 gives 12, the same default that toASN1Primitive leaves out, so
        // encoding and then parsing returns the same size.
        this.keySize = seq.size() == 2 ? IntegerValue.getInstance(seq.getObjectAt(1)).intValue() : 12;
    }

    public OctetKeyHolder(byte[] keyBytes, int keySize)
    {
        this.keyBytes = CoroutineUtils.cloneBytes(keyBytes);
        this.keySize = keySize;
    }

    /**
     * An instance is returned as is, and null returns null.
     */
    public static OctetKeyHolder getInstance(Object obj)
    {
        if (obj instanceof OctetKeyHolder)
        {
            return (OctetKeyHolder)obj;
        }
        else if (obj != null)
        {
            return new OctetKeyHolder(Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public final Primitive toASN1Primitive()
    {
        EncodableVector v = new EncodableVector(2);

        v.add(new DefiniteOctetString(keyBytes));
        // the default size of 12 is not encoded
        if (keySize != 12)
        {
            v.add(new IntegerValue(keySize));
        }

        return new DefiniteSequence(v);
    }

    /**
     * Return the key bytes.
     *
     * @return the key bytes.
     */
    public final byte[] getKeyBytes()
    {
        return CoroutineUtils.cloneBytes(keyBytes);
    }
}

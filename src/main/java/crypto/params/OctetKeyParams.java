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
 * Key bytes with a size that defaults to 12. Encodes as a SEQUENCE of an OCTET STRING, followed by
 * an INTEGER only when the size differs from 12.
 */
public final class OctetKeyParams extends EncodableObject
{
    public final byte[] keyBytes;
    public final int keySize;

    public OctetKeyParams(Sequence seq)
    {
        this.keyBytes = OctetString.getInstance(seq.getObjectAt(0)).octets;
        // Only a two-element sequence carries an explicit size; a sequence of any other length
        // falls back to 12.
        this.keySize = seq.size() == 2 ? IntegerValue.getInstance(seq.getObjectAt(1)).intValue() : 12;
    }

    public OctetKeyParams(byte[] keyBytes, int keySize)
    {
        this.keyBytes = CoroutineUtils.cloneBytes(keyBytes);
        this.keySize = keySize;
    }

    public static OctetKeyParams getInstance(Object obj)
    {
        if (obj instanceof OctetKeyParams)
        {
            return (OctetKeyParams)obj;
        }
        else if (obj != null)
        {
            return new OctetKeyParams(Sequence.getInstance(obj));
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

    public final byte[] getKeyBytes()
    {
        return CoroutineUtils.cloneBytes(keyBytes);
    }
}

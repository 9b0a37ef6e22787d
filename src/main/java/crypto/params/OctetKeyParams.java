/*
 * Reads and writes key parameters as an ASN.1 SEQUENCE holding the key bytes as an OCTET STRING
 * and, when the size is not 12, the key size as an INTEGER.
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

public final class OctetKeyParams extends ASN1Object
{
    public final byte[] keyBytes;
    public final int keySize;

    public OctetKeyParams(ASN1Sequence seq)
    {
        this.keyBytes = ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets();
        // Any sequence whose size is not two yields 12. A second element that is not an INTEGER
        // makes ASN1Integer.getInstance throw.
        this.keySize = seq.size() == 2 ? ASN1Integer.getInstance(seq.getObjectAt(1)).intValueExact() : 12;
    }

    public OctetKeyParams(byte[] keyBytes, int keySize)
    {
        this.keyBytes = Arrays.clone(keyBytes);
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
            // An existing instance is returned as is; any other non-null object is parsed as a
            // sequence, and null gives null.
            return new OctetKeyParams(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        // Round trip: size 12 encodes one element and parses back as 12; size 32 encodes two
        // elements and parses back as 32.
        v.add(new DEROctetString(keyBytes));
        // the default size of 12 is not encoded
        if (keySize != 12)
        {
            v.add(new ASN1Integer(keySize));
        }

        return new DERSequence(v);
    }

    public final byte[] getKeyBytes()
    {
        // Returns a copy, so the caller cannot alter the stored key through it.
        return Arrays.clone(keyBytes);
    }
}

/*
 * Holds an octet string that may be absent and encodes it as a DER sequence of zero or one
 * element.
 */
package security.cert.ext;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public final class OptionalOctetString extends ASN1Object {
    public final ASN1OctetString optionalOctets;

    public OptionalOctetString(ASN1Sequence sequence) {
        ASN1OctetString octets;
        // Only a one-element sequence yields a value; an empty sequence, or one of two or more
        // elements, leaves optionalOctets null.
        if (sequence.size() == 1) {
            octets = (ASN1OctetString) sequence.getObjectAt(0);
        } else {
            octets = null;
        }

        this.optionalOctets = octets;
    }

    public OptionalOctetString(byte[] bytes) {
        DEROctetString octets = new DEROctetString(bytes);
        this.optionalOctets = octets;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(1);
        ASN1OctetString optionalOctets = this.optionalOctets;
        // A null value produces an empty sequence, which the parsing constructor reads back as
        // null.
        if (optionalOctets != null) {
            vector.add(optionalOctets);
        }

        return new DERSequence(vector);
    }
}

/*
 * Pairs an octet string with an integer and encodes them as a two-element DER sequence, built
 * either from a parsed sequence or from raw bytes and an int.
 */
package security.cert.ext;

import org.bouncycastle.util.Arrays;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public final class OctetIntegerPair extends ASN1Object {
    public final ASN1OctetString payload;
    public final ASN1Integer count;

    /**
     * Elements 0 and 1 are cast directly, so a sequence whose first two elements are of other
     * types throws ClassCastException; any later elements are ignored.
     */
    public OctetIntegerPair(ASN1Sequence sequence) {
        this.payload = (ASN1OctetString) sequence.getObjectAt(0);
        this.count = (ASN1Integer) sequence.getObjectAt(1);
    }

    /**
     * Cloning keeps later edits to the caller's array out of payload.
     */
    public OctetIntegerPair(byte[] bytes, int value) {
        DEROctetString octets = new DEROctetString(Arrays.clone(bytes));
        this.payload = octets;
        ASN1Integer integer = new ASN1Integer(value);
        this.count = integer;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.payload);
        vector.add(this.count);
        return new DERSequence(vector);
    }
}

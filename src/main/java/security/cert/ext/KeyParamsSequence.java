/*
 * Holds an ASN.1 structure of one octet string followed by three or four integers, and converts it
 * in both directions. A sequence parsed through getInstance or the sequence constructor fills the
 * fields in order. toASN1Primitive writes them back in the same order as a DER sequence, adding
 * the fifth integer only when parameterD is set. The byte array is cloned on the way in, so later
 * changes to the caller's array do not reach encodedKey.
 */
package security.cert.ext;

import org.bouncycastle.util.Arrays;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import java.math.BigInteger;

public final class KeyParamsSequence extends ASN1Object {
    public final byte[] encodedKey;
    public final BigInteger parameterA;
    public final BigInteger parameterB;
    public final BigInteger parameterC;
    public final BigInteger parameterD;

    /**
     * Returns the same object when it is already parsed, null for null, and otherwise parses the
     * value as a sequence.
     */
    public static final KeyParamsSequence getInstance(ASN1Encodable obj) {
        return obj instanceof KeyParamsSequence ? (KeyParamsSequence)obj : (obj != null ? new KeyParamsSequence(ASN1Sequence.getInstance(obj)) : null);
    }

    public KeyParamsSequence(ASN1Sequence sequence) {
        // A size of 4 leaves parameterD null; any size other than 4 or 5 is rejected.
        if (sequence.size() != 4 && sequence.size() != 5) {
            throw new IllegalArgumentException("invalid sequence: size = " + sequence.size());
        } else {
            this.encodedKey = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets());
            this.parameterA = ASN1Integer.getInstance(sequence.getObjectAt(1)).getValue();
            this.parameterB = ASN1Integer.getInstance(sequence.getObjectAt(2)).getValue();
            this.parameterC = ASN1Integer.getInstance(sequence.getObjectAt(3)).getValue();
            this.parameterD = sequence.size() == 5 ? ASN1Integer.getInstance(sequence.getObjectAt(4)).getValue() : null;
        }
    }

    public KeyParamsSequence(byte[] encodedKey, BigInteger parameterA, BigInteger parameterB, BigInteger parameterC, BigInteger parameterD) {
        this.encodedKey = Arrays.clone(encodedKey);
        this.parameterA = parameterA;
        this.parameterB = parameterB;
        this.parameterC = parameterC;
        this.parameterD = parameterD;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(5);
        vector.add(new DEROctetString(this.encodedKey));
        vector.add(new ASN1Integer(this.parameterA));
        vector.add(new ASN1Integer(this.parameterB));
        vector.add(new ASN1Integer(this.parameterC));
        // Skipping a null parameterD gives a four-element sequence, which the parsing constructor
        // reads back with parameterD null.
        BigInteger parameterD = this.parameterD;
        if (parameterD != null) {
            vector.add(new ASN1Integer(parameterD));
        }

        return new DERSequence(vector);
    }
}

/*
 * Wraps a DER bit string so that toString prints its first byte in hex.
 */
package security.cert.ext;

import org.bouncycastle.asn1.DERBitString;

public final class NetscapeCertTypeExtension extends DERBitString {
    @Override
    public final String toString() {
        // Masking makes the byte unsigned, so -128 prints as 0x80.
        int firstByte = this.getBytes()[0] & 255;
        return "NetscapeCertType: 0x" + Integer.toHexString(firstByte);
    }

    public NetscapeCertTypeExtension(DERBitString certType) {
        super(certType.getBytes(), certType.getPadBits());
    }
}

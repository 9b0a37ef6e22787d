package security.cert.ext;

import cd.s0_2;

public final class NetscapeCertTypeExtension extends s0_2 {
    @Override
    public final String toString() {
        // Masking with 255 prints the first byte unsigned, so -128 shows as 0x80.
        int firstByte = this.c[0] & 255;
        return "NetscapeCertType: 0x" + Integer.toHexString(firstByte);
    }

    public NetscapeCertTypeExtension(s0_2 certType) {
        super(certType.x(), certType.d);
    }
}

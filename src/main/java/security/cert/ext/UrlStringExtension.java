/*
 * Wraps an IA5 string and labels it in toString according to an integer kind.
 */
package security.cert.ext;

import org.bouncycastle.asn1.DERIA5String;

public final class UrlStringExtension extends DERIA5String {
    public final int kind;

    @Override
    public final String toString() {
        String prefix;
        // Kind 0 selects the revocation label; every other value, negative ones included, selects
        // the other label.
        switch(this.kind) {
            case 0:
                prefix = "NetscapeRevocationURL: ";
                break;
            default:
                prefix = "VerisignCzagExtension: ";
        }

        return prefix.concat(this.getString());
    }

    public UrlStringExtension(DERIA5String urlString, int kind) {
        super(urlString.getString());
        this.kind = kind;
    }
}

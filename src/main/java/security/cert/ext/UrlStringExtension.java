package security.cert.ext;

import cd.y0_2;

public final class UrlStringExtension extends y0_2 {
    public final int kind;

    @Override
    public final String toString() {
        String prefix;
        // Only kind 0 gets the revocation URL label; every other kind prints the Czag label.
        switch(this.kind) {
            case 0:
                prefix = "NetscapeRevocationURL: ";
                break;
            default:
                prefix = "VerisignCzagExtension: ";
        }

        return prefix.concat(this.d());
    }

    public UrlStringExtension(y0_2 urlString, int kind) {
        super(urlString.d());
        this.kind = kind;
    }
}

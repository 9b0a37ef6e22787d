package outline;

import org.bouncycastle.util.io.pem.PemHeader;

public final class OutlineHelpers {
    private OutlineHelpers() {
    }

    /**
     * A PEM header entry; anything else in a header list throws ClassCastException.
     */
    public static PemHeader castHeader(Object header) {
        return (PemHeader) header;
    }
}

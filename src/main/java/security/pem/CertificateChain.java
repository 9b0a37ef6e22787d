/*
 * Keeps a byte array, referenced without copying, together with a certificate list that is always
 * the shared empty list.
 */
package security.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CertificateChain {
    public final byte[] encoded;
    public final List certificates;

    public CertificateChain(byte[] encoded) {
        this.encoded = encoded;
        // Re-wrapping EMPTY_LIST keeps certificates both empty and unmodifiable.
        List unmodifiableList = Collections.unmodifiableList(EMPTY_LIST);
        this.certificates = unmodifiableList;
    }

    public static final List EMPTY_LIST;

    static {
        ArrayList chain = new ArrayList();
        List list = chain;
        EMPTY_LIST = Collections.unmodifiableList(list);
    }
}

/*
 * Pairs the bytes given to l_2 with a separately stored length value.
 */
package app.auth.signature;

import app.auth.signature.l_2;

public final class SizedBytes extends l_2 {
    public final int length;

    public SizedBytes(byte[] bytes, int length) {
        super(bytes);
        this.length = length;
    }
}

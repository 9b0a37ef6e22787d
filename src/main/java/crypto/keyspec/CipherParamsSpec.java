package crypto.keyspec;

import java.security.spec.KeySpec;

/**
 * Key specification holding a size value and the short tables that go with it.
 */
public final class CipherParamsSpec implements KeySpec {
    public final int keySize;
    public final short[][] tables;
    public final short[][] roundKeys;
    public final short[] iv;

    /**
     * Stores the given array references as they are; nothing checks that keySize matches the
     * tables.
     */
    public CipherParamsSpec(int keySize, short[][] tables, short[][] roundKeys, short[] iv) {
        this.keySize = keySize;
        this.tables = tables;
        this.roundKeys = roundKeys;
        this.iv = iv;
    }
}

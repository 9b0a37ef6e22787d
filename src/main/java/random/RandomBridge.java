/*
 * Supplies the RandomBase draws from the java.util.Random that random() returns, fetching it again
 * on every call.
 */
package random;

import java.util.Random;

public abstract class RandomBridge extends RandomBase {
    @Override
    public final int nextBits(int bitCount) {
        // The mask is 0 for bitCount 0, where a shift by 32 would leave the value whole, and -1
        // for counts 1 to 32.
        return (random().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return random().nextInt();
    }

    @Override
    public final long nextLong() {
        return random().nextLong();
    }

    public abstract Random random();
}

/*
 * A Serializable random source that sends every draw, including the bounded range method, to
 * RandomBase.defaultSource, the per-thread generator. The constructor argument is not stored.
 */
package random;

import java.io.Serializable;

public final class DefaultRandom extends RandomBase implements Serializable {
    public DefaultRandom(int i) {
    }

    @Override
    public final int nextBits(int bitCount) {
        return defaultSource.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return defaultSource.nextInt();
    }

    @Override
    public final long nextLong() {
        return defaultSource.nextLong();
    }

    @Override
    public final long nextLongRange(long from, long until) {
        return defaultSource.nextLongRange(from, until);
    }
}

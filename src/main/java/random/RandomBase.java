/*
 * Declares the draw methods a random source must supply and builds a uniform bounded long from
 * them. It also holds two shared instances: defaultSource, a per-thread source, and
 * serializedDefault, which forwards to it.
 */
package random;

public abstract class RandomBase {
    public static final RandomBase defaultSource = new ThreadLocalRandomSource();
    public static final DefaultRandom serializedDefault = new DefaultRandom(0);

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract long nextLong();

    public long nextLongRange(long from, long until) {
        // Empty or reversed ranges such as [5, 5) or [7, 3) are rejected.
        if (!(until > from)) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        } else {
            long offset;
            long range = until - from;
            // range is negative only when until - from overflows. For example, from =
            // Long.MIN_VALUE and until = 0 gives Long.MIN_VALUE.
            if (range > 0) {
                // range is a power of two: take exactly the needed bits
                if (((-range) & range) == range) {
                    int low = (int) range;
                    int high = (int) (range >>> 32);
                    // A non-zero low word means range is below 2^32. For range 8, 28 leading zeros
                    // give 31 - 28 = 3 bits, so offset is 0 to 7.
                    if (low != 0) {
                        offset = ((long) nextBits(31 - Integer.numberOfLeadingZeros(low))) & 4294967295L;
                    } else if (high != 1) {
                        offset = (((long) nextBits(31 - Integer.numberOfLeadingZeros(high))) << 32) + (((long) nextInt()) & 4294967295L);
                    } else {
                        offset = ((long) nextInt()) & 4294967295L;
                    }
                } else {
                    // reject samples from the incomplete last block to avoid modulo bias
                    while (true) {
                        long bits = nextLong() >>> 1;
                        long remainder = bits % range;
                        // bits - remainder is the start of the block that holds bits. Adding range
                        // - 1 overflows to a negative number when that block runs past
                        // Long.MAX_VALUE, and that draw is retried.
                        if ((range - 1) + (bits - remainder) >= 0) {
                            offset = remainder;
                            break;
                        }
                    }
                }
                return from + offset;
            }
            // The span exceeds Long.MAX_VALUE, so each full 64-bit draw lands inside with
            // probability of at least one half.
            do {
                offset = nextLong();
            } while (!(from <= offset && offset < until));
            return offset;
        }
    }
}

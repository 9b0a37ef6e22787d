/*
 * Declares a decode and an encode operation, each taking a long array.
 */
package crypto.util;

public abstract interface LongArrayCodec {
    public abstract void decode(long[] values);

    public abstract void encode(long[] values);
}

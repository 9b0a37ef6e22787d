/*
 * Gives each thread its own java.util.Random, created with the no-argument constructor on that
 * thread's first draw.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBridge {
    public final ThreadLocal<Random> localRandom;

    public ThreadLocalRandomSource() {
        localRandom = ThreadLocal.withInitial(Random::new);
    }

    @Override
    public final Random random() {
        return (Random) localRandom.get();
    }
}

package random;

import androidx.compose.ui.platform.j0_2;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBridge {
    public final j0_2 localRandom;

    public ThreadLocalRandomSource() {
        localRandom = new j0_2(5);
    }

    @Override
    public final Random random() {
        // Whatever localRandom.get() returns must be a java.util.Random, or this cast throws.
        return (Random) localRandom.get();
    }
}

package app.entries;

import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyParameters;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

public final class SimpleEntry extends McElieceKeyParameters {
    public final int priority;
    public final GF2Matrix source;
    public final int limit;

    public SimpleEntry(int priority, int limit, GF2Matrix source) {
        // Passes false and a null tag, where ChainEntry passes true.
        super(false, null);
        this.priority = priority;
        this.limit = limit;
        // Keeps a new GF2Matrix built from the argument, not the caller's reference.
        this.source = new GF2Matrix(source);
    }
}

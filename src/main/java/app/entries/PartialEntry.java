package app.entries;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

public final class PartialEntry extends NamedEntry {
    public final int priority;
    public final GF2Matrix source;
    public final int limit;

    /**
     * Passes flag false to NamedEntry, where FullEntry passes true.
     */
    public PartialEntry(int priority, int limit, GF2Matrix source, String name) {
        super(name, 0, false);
        this.priority = priority;
        this.limit = limit;
        // Keeps a new GF2Matrix built from the argument, not the caller's reference.
        this.source = new GF2Matrix(source);
    }
}

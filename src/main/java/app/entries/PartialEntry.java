package app.entries;

import types.Resolution;

public final class PartialEntry extends NamedEntry {
    public final int priority;
    public final Resolution source;
    public final int limit;

    /**
     * Passes flag false to NamedEntry, where FullEntry passes true.
     */
    public PartialEntry(int priority, int limit, Resolution source, String name) {
        super(name, 0, false);
        this.priority = priority;
        this.limit = limit;
        // Keeps a new Resolution built from the argument, not the caller's reference.
        this.source = new Resolution(source);
    }
}

package app.entries;

import params.TaggedParameters;

import types.Resolution;

public final class SimpleEntry extends TaggedParameters {
    public final int priority;
    public final Resolution source;
    public final int limit;

    public SimpleEntry(int priority, int limit, Resolution source) {
        // Passes false and a null tag, where ChainEntry passes true.
        super(false, null);
        this.priority = priority;
        this.limit = limit;
        // Keeps a new Resolution built from the argument, not the caller's reference.
        this.source = new Resolution(source);
    }
}

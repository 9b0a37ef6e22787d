package app.entries;

import combine.Combination;

import support.Resolvers;

import types.Mapper;
import types.Resolution;
import types.Source;
import types.Target;

public final class FullEntry extends NamedEntry {
    public final Resolution resolved;
    public final Mapper mapper;
    public final Source source;
    public final Target target;
    public final int priority;
    public final int limit;

    /**
     * resolved is always derived from source and target here, never supplied by the caller.
     */
    public FullEntry(int priority, int limit, Source source, Target target, Mapper mapper, String name) {
        super(name, 0, true);
        this.priority = priority;
        this.limit = limit;
        this.source = source;
        this.target = target;
        this.resolved = Resolvers.resolve(source, target);
        this.mapper = mapper;
        // The Combination is not stored; only its constructor runs.
        new Combination(source, target);
    }
}

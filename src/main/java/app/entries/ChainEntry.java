package app.entries;

import combine.Combination;

import params.TaggedParameters;

import support.Resolvers;

import types.Mapper;
import types.Resolution;
import types.Source;
import types.Target;

public final class ChainEntry extends TaggedParameters {
    public final Mapper fallback;
    public final Target target;
    public final Mapper mapper;
    public final Source source;
    public final Resolution resolved;
    public final int priority;
    public final int limit;

    /**
     * Unlike FullEntry, resolved comes from the caller as given.
     */
    public ChainEntry(int priority, int limit, Source source, Target target, Mapper mapper, Mapper fallback, Resolution resolved) {
        super(true, null);
        this.limit = limit;
        this.priority = priority;
        this.source = source;
        this.target = target;
        this.resolved = resolved;
        this.mapper = mapper;
        this.fallback = fallback;
        // This result is not stored, so the field keeps the caller's Resolution even if the two
        // differ. The Combination below is not kept either.
        Resolvers.resolve(source, target);
        new Combination(source, target);
    }
}

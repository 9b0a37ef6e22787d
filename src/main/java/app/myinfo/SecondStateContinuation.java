package app.myinfo;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import flow.FlowCollector;

/**
 * Resume state for HdbPaginatedFetcher.fetchPage, with the same layout as the PaginatedFetcher
 * variant.
 */
public final class SecondStateContinuation extends ContinuationImpl {
    public HdbPaginatedFetcher repository;
    public FlowCollector flowCollector;
    public Object result;
    public int stateLabel;
    public final HdbPaginatedFetcher fetcher;

    public SecondStateContinuation(HdbPaginatedFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so the progress value in the lower bits is kept.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.fetcher.fetchPage(null, this);
    }
}

/*
 * On resumption invokeSuspend saves the incoming result, sets bit 31 of stateLabel while leaving
 * the lower bits as they were, and calls fetchPage again with a null first argument and this
 * object.
 */
package app.myinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Resume state for DisputesPaginatedFetcher.fetchPage, with the same layout as the PaginatedFetcher
 * variant.
 */
public final class SecondStateContinuation extends ContinuationImpl {
    public DisputesPaginatedFetcher repository;
    public FlowCollector flowCollector;
    public Object result;
    public int stateLabel;
    /**
     * The fetcher whose fetchPage is re-entered on each resumption.
     */
    public final DisputesPaginatedFetcher fetcher;

    public SecondStateContinuation(DisputesPaginatedFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.fetcher.fetchPage(null, this);
    }
}

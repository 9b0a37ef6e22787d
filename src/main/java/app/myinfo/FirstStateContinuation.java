/*
 * Carries PaginatedFetcher.fetchPage state between suspensions: the fetcher to resume, a
 * repository and flow collector slot, and the last result.
 */
package app.myinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FirstStateContinuation extends ContinuationImpl {
    public PaginatedFetcher repository;
    public FlowCollector flowCollector;
    public Object result;
    /**
     * OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits survive; a label of 2
     * becomes 0x80000002.
     */
    public int stateLabel;
    public final PaginatedFetcher fetcher;

    public FirstStateContinuation(PaginatedFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    // Stores the result, marks the call as resumed and re-enters fetchPage.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.fetcher.fetchPage(null, this);
    }
}

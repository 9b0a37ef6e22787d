/*
 * Holds what PaginatedRemoteSource.fetchPage keeps across a suspension: a repository and flow
 * collector slot, the last result and stateLabel. On resumption invokeSuspend stores the result,
 * sets the sign bit of stateLabel and calls fetchPage again with null and itself.
 */
package app.myinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FifthStateContinuation extends ContinuationImpl {
    public PaginatedRemoteSource repository;
    public FlowCollector flowCollector;
    public Object result;
    public int stateLabel;
    public final PaginatedRemoteSource source;

    public FifthStateContinuation(PaginatedRemoteSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.source.fetchPage(null, this);
    }
}

/*
 * Keeps MyInfoRepository.revokeSession state across a suspension; on resumption invokeSuspend
 * stores the result, sets the sign bit of stateLabel without touching its lower bits, and calls
 * revokeSession on the owner with itself.
 */
package app.myinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FourthStateContinuation extends ContinuationImpl {
    public MyInfoRepository repository;
    public Object result;
    public int stateLabel;
    public final MyInfoRepository owner;

    public FourthStateContinuation(MyInfoRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.revokeSession(this);
    }
}

/*
 * Keeps MyInfoRepository.logout state across a suspension; on resumption invokeSuspend stores the
 * result, sets the sign bit of stateLabel, leaving its lower bits, and calls logout on the owner
 * with itself.
 */
package app.myinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ThirdStateContinuation extends ContinuationImpl {
    public MyInfoRepository repository;
    public Object result;
    public int stateLabel;
    public final MyInfoRepository owner;

    public ThirdStateContinuation(MyInfoRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}

/*
 * Keeps the state of the static PaymentRepositoryImpl.checkExpiringCards across a suspension; on
 * resumption invokeSuspend stores the result, sets the sign bit of stateLabel and calls
 * checkExpiringCards with the owner and itself.
 */
package app.myinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SixthStateContinuation extends ContinuationImpl {
    public PaymentRepositoryImpl repository;
    public Object result;
    public int stateLabel;
    public final PaymentRepositoryImpl owner;

    public SixthStateContinuation(PaymentRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return PaymentRepositoryImpl.checkExpiringCards(this.owner, this);
    }
}

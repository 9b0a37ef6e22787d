/*
 * Carries getBearerToken across a suspension: on resume it records the result and calls
 * getBearerToken again, passing only this continuation.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CognitoAuthRepository#getBearerToken}. */
public final class BearerTokenContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CognitoAuthRepository owner;

    public BearerTokenContinuation(CognitoAuthRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, which marks a resumed call; the other bits of label stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBearerToken(this);
    }

}

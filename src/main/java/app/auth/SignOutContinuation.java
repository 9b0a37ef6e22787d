/*
 * Resumes signOut after a suspension by saving the result, flagging label and calling signOut with
 * this object alone.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CognitoAuthRepository#signOut}. */
public final class SignOutContinuation extends ContinuationImpl {

    public Object result;
    public final CognitoAuthRepository owner;
    public int label;

    public SignOutContinuation(CognitoAuthRepository cognitoAuthRepository, Continuation continuation) {
        super(continuation);
        this.owner = cognitoAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, which marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.signOut(this);
    }

}

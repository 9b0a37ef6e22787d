/*
 * Resumes verifyUserAttribute: invokeSuspend records the result, flags label and calls
 * verifyUserAttribute again with null for the plain argument and itself.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CognitoAuthRepository#verifyUserAttribute}. */
public final class VerifyUserAttributeContinuation extends ContinuationImpl {

    public Object result;
    public final CognitoAuthRepository owner;
    public int label;

    public VerifyUserAttributeContinuation(CognitoAuthRepository cognitoAuthRepository, Continuation continuation) {
        super(continuation);
        this.owner = cognitoAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR changes only the sign bit, which Kotlin uses to mark a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyUserAttribute(null, this);
    }

}

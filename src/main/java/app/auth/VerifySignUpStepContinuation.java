/*
 * Lets verifySignUpStep continue after a suspension: the delivered value goes into result, label
 * is flagged, and the method is called again with null for both plain arguments.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CognitoAuthRepository#verifySignUpStep}. */
public final class VerifySignUpStepContinuation extends ContinuationImpl {

    public Object result;
    public final CognitoAuthRepository owner;
    public int label;

    public VerifySignUpStepContinuation(CognitoAuthRepository cognitoAuthRepository, Continuation continuation) {
        super(continuation);
        this.owner = cognitoAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit as the resumed-call flag and keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifySignUpStep(null, null, this);
    }

}

/*
 * Resumes getPhoneNumber after a suspension: it saves the delivered result, flags label and calls
 * getPhoneNumber with itself.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CognitoAuthRepository#getPhoneNumber}. */
public final class PhoneNumberContinuation extends ContinuationImpl {

    public Object result;
    public final CognitoAuthRepository owner;
    public int label;

    public PhoneNumberContinuation(CognitoAuthRepository cognitoAuthRepository, Continuation continuation) {
        super(continuation);
        this.owner = cognitoAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; Kotlin uses it to mark a resumed call, and the lower bits
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPhoneNumber(this);
    }

}

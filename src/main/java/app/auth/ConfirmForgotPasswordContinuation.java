/*
 * Resumes confirmForgotPassword: the delivered value goes into result, label is flagged, and the
 * method is called again with null for both plain arguments.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CognitoAuthRepository#confirmForgotPassword}. */
public final class ConfirmForgotPasswordContinuation extends ContinuationImpl {

    public Object result;
    public final CognitoAuthRepository owner;
    public int label;

    public ConfirmForgotPasswordContinuation(CognitoAuthRepository cognitoAuthRepository, Continuation continuation) {
        super(continuation);
        this.owner = cognitoAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is Kotlin's resumed-call flag; the OR keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.confirmForgotPassword(null, null, this);
    }

}

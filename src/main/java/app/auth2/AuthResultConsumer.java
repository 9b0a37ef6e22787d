/*
 * Bridges Amplify's callback-style auth calls to Kotlin coroutines. One instance is passed to
 * Amplify as a success or error Consumer. When Amplify calls accept, the value is cast by the tag
 * t and handed to the waiting continuation. Error tags wrap the AuthException in Failure; result
 * tags wrap a sign-up, sign-in, reset-password, list or map result in ApiSuccess. The tag must
 * match the type Amplify delivers, or the cast in accept throws ClassCastException before the
 * continuation is resumed.
 */
package app.auth2;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Consumer;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import app.result.ApiSuccess;
import app.result.Failure;

/**
 * Simple helper class to call the right continuation on the suspender.
 */
public final class AuthResultConsumer<T> implements Consumer<T> {
    /**
     * Continuation of the suspended caller; each accept call resumes it once with the wrapped
     * value.
     */
    public final Continuation c;
    /**
     * Chosen by the caller and fixes the type accept expects. Tags 0, 1, 3, 4, 6, 8, 10, 12, 14,
     * 15, 17, 19 and any unlisted value mean an AuthException. Tags 2, 7 and 16 mean a sign-up
     * result, 5 a list, 9 a reset-password result, 11 and 18 a map, and 13 a sign-in result.
     */
    public final int t;

    public AuthResultConsumer(int t, Continuation c) {
        this.c = c;
        this.t = t;
    }

    /**
     * Every branch resumes with ApiSuccess around the sign-up result, so the tag does not change
     * the outcome.
     */
    public final void onSignUpResult(AuthSignUpResult value) {
        switch (this.t) {
            case 2 -> this.c.resumeWith(new ApiSuccess(value));
            case 7 -> this.c.resumeWith(new ApiSuccess(value));
            default -> this.c.resumeWith(new ApiSuccess(value));
        }
    }

    /**
     * Map results likewise become ApiSuccess(value) for tag 11, 18 or any other.
     */
    public final void onMapResult(Map value) {
        switch (this.t) {
            case 11 -> this.c.resumeWith(new ApiSuccess(value));
            default -> this.c.resumeWith(new ApiSuccess(value));
        }
    }

    /**
     * Any tag ends in Failure(value), so the error reaches the suspended caller as a delivered
     * value rather than being thrown here.
     */
    public final void onError(AuthException value) {
        switch (this.t) {
            case 0 -> this.c.resumeWith(new Failure(value));
            case 1 -> this.c.resumeWith(new Failure(value));
            case 3 -> this.c.resumeWith(new Failure(value));
            case 4 -> this.c.resumeWith(new Failure(value));
            case 6 -> this.c.resumeWith(new Failure(value));
            case 8 -> this.c.resumeWith(new Failure(value));
            case 10 -> this.c.resumeWith(new Failure(value));
            case 12 -> this.c.resumeWith(new Failure(value));
            case 14 -> this.c.resumeWith(new Failure(value));
            case 15 -> this.c.resumeWith(new Failure(value));
            case 17 -> this.c.resumeWith(new Failure(value));
            case 19 -> this.c.resumeWith(new Failure(value));
            default -> this.c.resumeWith(new Failure(value));
        }
    }

    @Override
    public final void accept(T value) {
        // For example, tag 13 with an AuthSignInResult resumes with ApiSuccess(result), while tag
        // 12 with an AuthException goes through onError to Failure(exception).
        switch (this.t) {
            case 0 -> this.onError((AuthException) value);
            case 1 -> this.onError((AuthException) value);
            case 2 -> this.onSignUpResult((AuthSignUpResult) value);
            case 3 -> this.onError((AuthException) value);
            case 4 -> this.onError((AuthException) value);
            case 5 -> {
                List _value = (List) value;

                this.c.resumeWith(new ApiSuccess(_value));
            }
            case 6 -> this.onError((AuthException) value);
            case 7 -> this.onSignUpResult((AuthSignUpResult) value);
            case 8 -> this.onError((AuthException) value);
            case 9 -> {
                AuthResetPasswordResult _value = (AuthResetPasswordResult) value;

                this.c.resumeWith(new ApiSuccess(_value));
            }
            case 10 -> this.onError((AuthException) value);
            case 11 -> this.onMapResult((Map) value);
            case 12 -> this.onError((AuthException) value);
            case 13 -> {
                AuthSignInResult _value = (AuthSignInResult) value;

                this.c.resumeWith(new ApiSuccess(_value));
            }
            case 14 -> this.onError((AuthException) value);
            case 15 -> this.onError((AuthException) value);
            case 16 -> this.onSignUpResult((AuthSignUpResult) value);
            case 17 -> this.onError((AuthException) value);
            case 18 -> this.onMapResult((Map) value);
            case 19 -> this.onError((AuthException) value);
            // Unlisted tags, negative ones included, are treated as errors.
            default -> this.onError((AuthException) value);
        }
    }
}

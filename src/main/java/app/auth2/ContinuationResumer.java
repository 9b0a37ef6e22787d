/*
 * Resumes a suspended coroutine when an Amplify Action fires for an operation that reports
 * completion without a value, handing back ApiSuccess around Unit.
 */
package app.auth2;

import com.amplifyframework.core.Action;

import kotlin.coroutines.Continuation;

import app.result.ApiSuccess;

import kotlin.Unit;

/**
 * Simple helper class to call the right continuation on the suspender.
 */
public final class ContinuationResumer implements Action {
    public final Continuation c;
    public final int t;

    public ContinuationResumer(int t, Continuation c) {
        this.c = c;
        this.t = t;
    }

    @Override
    public final void call() {
        // Every tag, listed or not, resumes with the same ApiSuccess(Unit), so t does not affect
        // the result.
        Unit result = Unit.INSTANCE;
        switch (this.t) {
            case 0 -> this.c.resumeWith(new ApiSuccess(result));
            case 1 -> this.c.resumeWith(new ApiSuccess(result));
            case 2 -> this.c.resumeWith(new ApiSuccess(result));
            case 3 -> this.c.resumeWith(new ApiSuccess(result));
            default -> this.c.resumeWith(new ApiSuccess(result));
        }
    }
}

/*
 * Resumable state for a suspended ComposeExtensions.animate call: the fields keep the values
 * animate needs across a suspension, and invokeSuspend passes this object back to animate when the
 * coroutine resumes.
 */
package app.scroll;

import java.io.Serializable;

import coroutines.Continuation;

import extensions.ComposeExtensions;

import pointer.PointerInput;

import suspend.BaseContinuation;

public final class AnimateContinuation extends BaseContinuation {
    public float startValue;

    public float endValue;

    public Object result;

    public int label;

    public PointerInput spec;

    public int step;

    public float velocity;

    public Object animationState;

    public Object data;

    public Object owner;

    public Object scroller;

    public Serializable initial;

    public AnimateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so animate restores its state from these
        // fields instead of using the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ComposeExtensions.animate(null, null, null, null, null, this);
    }
}

/*
 * Resumable state for a suspended DragHandler.start call, keeping its coroutine scope across
 * suspension and resuming on the owner.
 */
package app.scroll;

import coroutines.Continuation;

import suspend.BaseContinuation;

public final class ScrollCallbackContinuation extends BaseContinuation {

    public final DragHandler owner;

    public kotlinx.coroutines.b0_2 scope;

    public DragHandler scroller;

    public Object result;

    public int label;

    public ScrollCallbackContinuation(DragHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so start reads its state from this object instead of the
        // null argument.
        this.label |= Integer.MIN_VALUE;
        return owner.start(null, this);
    }
}

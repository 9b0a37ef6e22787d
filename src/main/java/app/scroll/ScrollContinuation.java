/*
 * Resumable state for a suspended ScrollCoordinator.run call, resumed on the coordinator it
 * started on.
 */
package app.scroll;

import coroutines.Continuation;

import suspend.BaseContinuation;

public final class ScrollContinuation extends BaseContinuation {

    public final ScrollCoordinator owner;

    public ScrollCoordinator scroller;

    public Object result;

    public int label;

    public ScrollContinuation(ScrollCoordinator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so run restores its state from this object rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}

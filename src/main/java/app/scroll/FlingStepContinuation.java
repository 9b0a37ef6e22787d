package app.scroll;

import coroutines.Continuation;

import suspend.BaseContinuation;

/**
 * Resumable state for a suspended ScrollLogic.fling call, keeping the position value across
 * suspension and resuming on the owner.
 */
public final class FlingStepContinuation extends BaseContinuation {

    public final ScrollLogic owner;

    public ScrollLogic scroller;

    public long position;

    public Object result;

    public int label;

    public FlingStepContinuation(ScrollLogic owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fling takes its position from this object instead of the
        // 0 argument.
        this.label |= Integer.MIN_VALUE;
        return owner.fling(0L, this);
    }
}

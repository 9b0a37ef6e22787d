package app.scroll;

import app.belnolin.VelocityRecorder;

import coroutines.Continuation;

import suspend.BaseContinuation;

/**
 * Resumable state for a suspended DragHandler.drag call, including the velocity recorder it was
 * filling, resumed on the handler it started on.
 */
public final class DragContinuation extends BaseContinuation {

    public DragStartEvent target;

    public DragHandler scroller;

    public kotlinx.coroutines.b0_2 scope;

    public VelocityRecorder velocityTracker;

    public Object result;

    public int label;

    public DragContinuation(DragHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final DragHandler owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so drag restores its state from these fields instead of the
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.drag(null, null, this);
    }
}

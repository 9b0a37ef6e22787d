/*
 * Resumable state for a suspended DragHandler.decay call, which resumes on the same handler it
 * started on.
 */
package app.scroll;

import coroutines.Continuation;

import suspend.BaseContinuation;

public final class DecayContinuation extends BaseContinuation {
    public final DragHandler owner;

    public DragHandler scroller;

    public kotlinx.coroutines.b0_2 scope;

    public DragStopEvent target;

    public Object result;

    public int label;

    public DecayContinuation(DragHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so decay reads its state from here rather than from the
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.decay(null, null, this);
    }
}

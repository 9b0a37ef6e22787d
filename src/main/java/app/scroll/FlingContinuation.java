package app.scroll;

import coroutines.Continuation;

import functions.Callback2;

import pointer.PointerScope;

import suspend.BaseContinuation;

/**
 * Resumable state for a suspended DragGestures.awaitDrag call, keeping its pointer scope and
 * callback across suspension.
 */
public final class FlingContinuation extends BaseContinuation {
    public PointerScope node;

    public Callback2 callback;

    public Object result;

    public int label;

    public FlingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so awaitDrag reads its state from here instead of the
        // placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return DragGestures.awaitDrag(null, 0L, null, this);
    }
}

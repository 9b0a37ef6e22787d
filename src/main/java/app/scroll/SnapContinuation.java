package app.scroll;

import coroutines.Continuation;

import pointer.PointerScope;
import pointer.PointerTarget;

import suspend.BaseContinuation;

/**
 * Keeps the pointer, target and animate flag of a snap across suspension. Resumption passes
 * placeholders because the values are read back from here.
 */
public final class SnapContinuation extends BaseContinuation {
    public PointerScope node;

    public PointerTarget target;

    public boolean animate;

    public Object result;

    public int label;

    public SnapContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.awaitSnap(null, null, false, this);
    }
}

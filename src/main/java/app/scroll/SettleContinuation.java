package app.scroll;

import coroutines.Continuation;

import pointer.PointerScope;

import suspend.BaseContinuation;

/**
 * Keeps the pointer scope across suspension. awaitSettle is re-entered with a null scope because
 * the value is read back from this frame.
 */
public final class SettleContinuation extends BaseContinuation {
    public PointerScope node;

    public Object result;

    public int label;

    public SettleContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.awaitSettle(null, this);
    }
}

/*
 * Drag state driven by a dispatch callback: its adapter turns each delta into a call of that
 * callback, and drag runs the given block inside a new coroutine scope through ResultCallback.
 */
package app.scroll;

import app.compose.MutationLock;
import app.compose.Priority;
import app.render.DispatchLambda;

import builders.CoroutineBuildersKt;

import core.Unit;

import coroutines.Continuation;

import functions.Callback2;
import functions.SuspendFunction2;

import intrinsics.CoroutineSingleton;

public final class ScrollController implements DragState {
    public final Callback2 callback;

    public final ScrollAdapter adapter;

    public final MutationLock lock;

    public ScrollController(DispatchLambda callback) {
        super();
        this.callback = callback;
        // Built after callback is assigned, since the adapter reaches the callback through this
        // controller.
        this.adapter = new ScrollAdapter(this);
        this.lock = new MutationLock();
    }

    @Override
    public final Object drag(Priority priority, SuspendFunction2 block, Continuation continuation) {
        final Object result = CoroutineBuildersKt.coroutineScope(new ResultCallback(this, priority, block, null), continuation);
        // The suspended marker is returned unchanged so the caller suspends; any other outcome is
        // reported as Unit.
        return result == CoroutineSingleton.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

/*
 * Drag state and float consumer that read the current ScrollLogic from the state on each call, so
 * both follow whichever logic the state holds at that moment.
 */
package app.scroll;

import app.compose.Priority;

import core.Unit;

import coroutines.Continuation;

import functions.SuspendFunction2;

import intrinsics.CoroutineSingleton;

import state.MutableValueState;
import state.ValueState;

public final class ScrollStateHolder implements DragState, FloatConsumer {

    public DeltaMapper mapper;

    public final ValueState state;

    public ScrollStateHolder(MutableValueState state) {
        super();
        this.state = state;
        // Starts as the identity mapper; the field is not final, so another mapper can replace it.
        this.mapper = ScrollDefaults.IDENTITY_MAPPER;
    }

    @Override
    public final Object drag(Priority priority, SuspendFunction2 block, Continuation continuation) {
        // The block is wrapped in a StateDragTask and run through the logic's scrollable state at
        // the given priority; a suspension is passed up unchanged.
        final Object result = ((ScrollLogic) state.getValue()).scrollableState.scroll(priority, new StateDragTask(this, block, null), continuation);
        return result == CoroutineSingleton.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void accept(float delta) {
        final ScrollLogic logic = (ScrollLogic) state.getValue();
        // The delta becomes an offset on the logic's axis and is dispatched through the current
        // mapper.
        logic.dispatchScroll(mapper, logic.toOffset(delta), 1);
    }

}

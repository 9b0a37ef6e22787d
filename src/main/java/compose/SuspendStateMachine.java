/*
 * Continuation object for CompletionSignal.awaitCompletion. It keeps the resume value in data and
 * the state in label, and re-enters awaitCompletion with itself when resumed.
 */
package compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Continuation savedContinuation;

    public Object data;

    public int label;

    public final CompletionSignal owner;

    public SuspendStateMachine(CompletionSignal owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // marks the call as resumed
        this.label = this.label | 0x80000000;
        // Passing this same object back lets awaitCompletion read data and label and continue from
        // its saved state; setting the top bit keeps the lower label bits intact.
        return this.owner.awaitCompletion(this);
    }
}

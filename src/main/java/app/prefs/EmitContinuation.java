/*
 * Holds resume state for a suspended FlowCollectorBranch emit; resuming stores the result, sets
 * label's sign bit and calls emit again with this object.
 */
package app.prefs;

import app.flow.FlowCollectorBranch;

public final class EmitContinuation extends ob.c_2 {

    public Object result;
    public final FlowCollectorBranch collector;
    public int label;

    public EmitContinuation(FlowCollectorBranch flowCollectorBranch, mb.d_2 continuation) {
        super(continuation);
        this.collector = flowCollectorBranch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

package app.flow

import app.ui.AuthClient
import kotlinx.coroutines.CoroutineScope
import runtime.State
import snapshot.snapshotFlow
import text.StateValueReader

/** Collects the snapshot flow read from [state] into [store] within the given scope. */
class BelnoLinLambda(
    val state: State<*>,
    val store: AuthClient
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection suspends for as long as the flow runs. It uses mode 0, with the store as
        // target and this scope for launching animations.
        val flow = snapshotFlow(StateValueReader(state, 5))
        flow.collect(FlowCollectorBranch(0, store, scope))
    }
}

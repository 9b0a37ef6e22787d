/*
 * Suspends while the holder's shared flow is collected into a StateCollector built from state with
 * kind 1.
 */
package app.ui.compose

import app.belnolin.FlowHolder
import app.belnolin.SharedDataHolder

suspend fun collectSource(source: SharedDataHolder, state: Any?) {
    (source as FlowHolder).sharedFlow.collect(StateCollector(state, 1))
}

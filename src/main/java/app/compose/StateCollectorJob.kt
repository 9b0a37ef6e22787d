/*
 * Runs one bring-into-view request on the requester while the pinnable parent in holder, if any,
 * keeps its items pinned. holder is read once at the start, so later changes to it do not affect
 * this run.
 */
package app.compose

import androidx.compose.foundation.lazy.layout.PinnableParent
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class StateCollectorJob(
    val source: BringIntoViewRequester,
    val holder: MutableState<PinnableParent?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var pinnedHandle: PinnableParent.PinnedItemsHandle? = null
        try {
            // When holder is empty, pinItems is never called and there is nothing to unpin
            // afterwards.
            pinnedHandle = holder.value?.pinItems()
            source.bringIntoView(null)
        } finally {
            // Items stay pinned only while the bring-into-view request runs.
            pinnedHandle?.unpin()
        }
    }
}

package compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier

class CompletionSignal : OnGloballyPositionedModifier {
    var completed = false
    var continuation: Continuation<Unit>? = null

    /**
     * Fires only once; later calls do nothing, and the waiting continuation is cleared after it
     * resumes.
     */
    override fun onGloballyPositioned(layout: LayoutCoordinates) {
        if (!completed) {
            completed = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    /**
     * Returns at once after completion; otherwise suspends until onGloballyPositioned runs.
     */
    suspend fun awaitCompletion() {
        if (completed) return
        val previous = continuation
        suspendCoroutine<Unit> { cont -> continuation = cont }
        // An earlier waiter that was replaced is released once this one resumes.
        previous?.resume(Unit)
    }
}

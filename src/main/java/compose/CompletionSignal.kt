package compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.functions.j0_2
import kotlin.math.functions.p_2

class CompletionSignal : j0_2 {
    var completed = false
    var continuation: Continuation<Unit>? = null

    /**
     * Fires only once; later calls do nothing, and the waiting continuation is cleared after it
     * resumes.
     */
    override fun F(layout: p_2) {
        if (!completed) {
            completed = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    /**
     * Returns at once after completion; otherwise suspends until F runs.
     */
    suspend fun awaitCompletion() {
        if (completed) return
        val previous = continuation
        suspendCoroutine<Unit> { cont -> continuation = cont }
        // An earlier waiter that was replaced is released once this one resumes.
        previous?.resume(Unit)
    }
}

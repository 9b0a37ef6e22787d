package app.ui2

import kotlinx.coroutines.CoroutineScope

import app.scroll.w1_2

import compose.o0_2
import compose.p0_2
import compose.t0_2

// Runs a block on the stored state's target that moves it to the given index.
class ScopedRunSuspend(
    val store: t0_2,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target: p0_2 = store.b
        // Offset 0 and null stay fixed; only the index varies between calls.
        w1_2.c(target, o0_2(target, index, 0, null))
    }
}

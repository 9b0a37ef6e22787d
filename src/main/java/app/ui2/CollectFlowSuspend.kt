package app.ui2

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import app.compose.c2_2

// Collects the flow computed from the three values into the state.
class CollectFlowSuspend(
    val first: Function0<Any?>,
    val second: Function0<Any?>,
    val third: Function0<Any?>,
    val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 writes each value into state as zb.g_2, so the flow must emit only that type.
        val collector = ValueCollector(0, state)
        // Suspends until the flow completes; the scope argument is not used.
        ga.u_2.L0(c2_2(2, first, second, third)).collect(collector)
    }
}

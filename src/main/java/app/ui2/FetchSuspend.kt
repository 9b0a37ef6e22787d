package app.ui2

import kotlinx.coroutines.CoroutineScope

import compose.t0_2

// Runs the suspending call on the stored state's target with the given amount.
class FetchSuspend(
    val store: t0_2,
    val threshold: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; only store.b and threshold are passed on.
        j8.l_2.s(store.b, threshold)
    }
}

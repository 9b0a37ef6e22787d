/*
 * Holds the scroll position and observable layout state of a lazy list and hands scrolling to the
 * wrapped scrollableBehavior. Scroll requests through b first wait for the CompletionSignal to
 * fire, then run the block; a and d pass straight through. applyMeasureResult keeps the position
 * on the same item after the data changes by looking up the last known key again inside a
 * snapshot. The companion holds the saver objects for this state.
 */
package compose

import app.compose.c3_2
import app.compose.g2_2
import app.scroll.w1_2

class LazyScrollState(
    initialFirstVisibleItemIndex: Int,
    initialFirstVisibleItemScrollOffset: Int,
) : w1_2 {

    var scrollDelta: Float = 0f
    var layoutTarget: y.l_2? = null
    var canScrollForward: Boolean = false
    var canScrollBackward: Boolean = false
    var isLookingAhead: Boolean = false
    val position = ScrollPosition(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
    val layoutInfoState = ga.u_2.p0(EmptyLayoutInfo)
    val interactionState = v.m_2()
    val scaleState = ga.u_2.p0(h2.c_2(1.0f, 1.0f))
    val scrollableBehavior = u.m_2(r.f(9, this))
    val isEnabled: Boolean = true
    var pendingIndex: Int = -1
    val remeasureState = ga.u_2.p0(null)
    val stateModifier = StateModifier(this)
    val fetcher = CompletionSignal()
    val pendingState = ga.u_2.p0(null)
    val constraintsState = ga.u_2.p0(h2.a_2(w8.a_2.d(0, 0, 15)))
    val reflectedFields = g.t_2(2, null)

    companion object {
        @JvmField
        val SCROLL_SAVER = e8.e_2(10, 0)

        @JvmField
        val SCROLL_STATE_SAVER_MODIFIER: q0.o =
            kotlinx.coroutines.e0_2.p0(c3_2.M1, w.l_2.X)
    }

    // Waits until the signal has fired before handing the scroll on.
    override suspend fun b(priority: g2_2, block: Function2<Any?, Any?, Any?>) {
        // Suspends until fetcher's onGloballyPositioned has run once; afterwards it returns at
        // once, so scrolls asked for before the first layout are held rather than started early.
        fetcher.awaitCompletion()
        scrollableBehavior.b(priority, block)
    }

    /**
     * Reads the index through a cast, so a value other than DataIndex in indexState throws.
     */
    fun firstVisibleIndex(): Int = (position.indexState.value as DataIndex).value

    // Looks the index up again by the last known key when it no longer matches.
    fun applyMeasureResult(provider: ItemProvider) {
        val current = position
        // The key lookup runs inside a snapshot made by r0.o.f. The inner finally restores the
        // snapshot that was previous, and the outer finally calls c on the new one, even when the
        // lookup throws.
        val snapshot = r0.o.f(r0.o.a.h() as r0.i_2?, null, false)
        try {
            val previous = snapshot.i()
            try {
                val lastKey = current.lastKnownKey
                var index = (current.indexState.value as DataIndex).value
                // The key map is searched only if a key is known and the index is past the end or
                // now holds a different key. For example, index 7 with itemCount 5 and lastKey
                // mapped to 3 moves the position to 3. A key missing from the map keeps the old
                // index.
                if (lastKey != null && (index >= provider.itemCount() || lastKey != provider.getKey(index))) {
                    val found = provider.keyIndexMap()[lastKey] as Int?
                    if (found != null) {
                        index = found
                    }
                }
                // The scroll offset is kept as it was, even when the index moves to a new item.
                current.update(index, (current.offsetState.value as Number).toInt())
            } finally {
                r0.i_2.o(previous)
            }
        } finally {
            snapshot.c()
        }
    }

    override fun a(): Boolean = scrollableBehavior.a()

    override fun d(delta: Float): Float = scrollableBehavior.d(delta)
}

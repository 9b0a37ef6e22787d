/*
 * Reads LazyScrollState: kind 0 returns the first visible index unchanged; any other kind returns
 * it as a Float plus the stored offset divided by 100000.
 */
package compose

import h0.f2_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FloatValueProvider(@JvmField val state: LazyScrollState, @JvmField val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> state.firstVisibleIndex()
            else -> {
                val h = state.firstVisibleIndex().toFloat()
                // the offset is kept as an int scaled by 100000
                val raw = ((state.scrollPosition.scrollOffset as f2_2).value as Number).toInt()
                // Example: index 3 and raw 50000 give 3.5.
                raw / 100000.0f + h
            }
        }
    }
}

/*
 * Holds every argument of one composable call so the call can be replayed later. Invoking it with
 * a Composer calls w8.a_2.k with the same stored values, that composer, and the stored changed
 * mask with its lowest bit set. The second argument is ignored, and the result is always Unit.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposeBarLayout(
    @JvmField val modifier: Modifier,
    @JvmField val scrollState: LazyScrollState,
    @JvmField val arrangementState: w.m0_2,
    @JvmField val reverseLayout: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val flingBehavior: u.u0_2,
    @JvmField val overscroll: Boolean,
    @JvmField val alignment: t0.b_2,
    @JvmField val widthState: w.g_2,
    @JvmField val heightState: t0.c_2,
    @JvmField val scrollable: w.f,
    @JvmField val content: tb.c_2,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val extra: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer, or the cast throws ClassCastException; defaultFlags and extra are
        // passed through as stored.
        w8.a_2.k(
            modifier, scrollState, arrangementState, reverseLayout, enabled,
            flingBehavior, overscroll, alignment, widthState, heightState,
            scrollable, content, p1 as Composer, changed or 1, defaultFlags, extra
        )
        return Unit
    }
}

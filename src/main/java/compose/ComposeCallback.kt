/*
 * Replays e(count, composer, flags or 1) on owner, casting owner by kind: 0 to LazyItemProvider, 1
 * to y.a_2, any other value to the lazy layout b_2 class.
 */
package compose

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposeCallback(
    @JvmField val owner: y.h_2,
    @JvmField val count: Int,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The unboxed p2 reaches the typed invoke, which ignores it and sends the stored flags
        // instead.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> (owner as LazyItemProvider).e(count, composer, flags or 1)
            1 -> (owner as y.a_2).e(count, composer, flags or 1)
            else -> (owner as androidx.compose.foundation.lazy.layout.b_2).e(count, composer, flags or 1)
        }
    }
}

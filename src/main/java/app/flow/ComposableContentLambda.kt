/*
 * Invoking it with a composer re-enters ContentContainer when kind is 0 and ContentPanel for any
 * other value, passing on the captured modifier, content and default bits.
 */
package app.flow

import container.ContentContainer
import kotlin.jvm.internal.Lambda
import panel.ContentPanel
import runtime.Composer
import ui.Modifier

/** Restart lambda that calls one of two content hosts again, chosen by [kind]. */
class ComposableContentLambda(
    val modifier        : Modifier,
    val content     : (Composer, Int) -> Unit,
    val changed   : Int,
    val defaultBits : Int,
    val kind         : Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The Int argument is unused; the flags come from the captured changed with its low bit set.
     */
    override fun invoke(composer: Composer, i: Int) {
        when(kind){
            0 -> ContentContainer(modifier, content, composer, changed or 1, defaultBits)
            else -> ContentPanel(modifier, content, composer, changed or 1, defaultBits)
        }
    }
}

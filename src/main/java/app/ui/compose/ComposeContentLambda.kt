/*
 * Replays a composable content lambda, with kind choosing how. Kind 0 passes state straight to
 * content. Kind 1 converts changedFlags into a bottom padding, using state as the Density. Any
 * other kind forwards content, state and the flags to another function. Kinds 0 and 1 skip their
 * body when the composer reports that nothing changed.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.render.RenderTarget

class ComposeContentLambda(private val content: Any?, private val state: Any?, private val changedFlags: Int, private val flags: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) {
        invoke(composer as Composer, (changed as Number).toInt())
    }

    fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // Masking with 0xb keeps bits 0, 1 and 3, following the Compose skip check: changed 2
            // with a skipping composer ends the group without running content, while changed 3
            // masks to 3 and content runs.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            (content as Function3<Any?, Composer, Int, Any?>).invoke(state, composer, (changedFlags and 0xe) or ((flags shr 12) and 0x70))
        } else if (kind == 1) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Here changedFlags holds a pixel count: 48 px at density 2.0 gives a 24 dp bottom
            // padding, with the other three sides at zero.
            val bottom = with(state as Density) { changedFlags.toDp() }
            (content as Function3<Any?, Composer, Int, Any?>).invoke(PaddingValues(0.dp, 0.dp, 0.dp, bottom), composer, (flags shr 6) and 0x70)
        } else {
            // Bit 1 is set in changedFlags here, as in the other replay wrappers.
            kotlinx.coroutines.e0_2.e(content as RenderTarget, state as Map<*, *>?, composer, changedFlags or 1, flags)
        }
    }
}

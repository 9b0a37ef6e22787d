/*
 * Wraps a SurfaceContent call as a composable function value. Invoking it forwards the captured
 * enabled flag, optional click handler, modifier, color, shape and content, along with the given
 * composer, changedFlags with bit 1 set, and flagsInt. The changed argument of invoke is not used.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.widget.SurfaceContent

class SurfaceContentLambda(private val enabled: Boolean, private val onClick: Function0<kotlin.Unit>?, private val modifier: Modifier, private val color: Long, private val shape: Any?, private val content: Function3<Any?, Composer, Int, kotlin.Unit>, private val changedFlags: Int, private val flagsInt: Int) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        SurfaceContent(enabled, onClick, modifier, color, shape, content, composer, changedFlags or 1, flagsInt)
    }
}

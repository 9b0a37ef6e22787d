/*
 * Wraps a ContentSlot call as a composable function value. Invoking it calls ContentSlot with the
 * captured modifier; the optional leading, trailing, label and prefix slots; the row content; the
 * enabled flag; the elevation; and the colors padding values. It also passes the given composer
 * and changedFlags with bit 1 set, and does not use the changed argument of invoke.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentSlotLambda(private val modifier: Modifier, private val leading: Function2<Composer, Int, kotlin.Unit>?, private val trailing: Function2<Composer, Int, kotlin.Unit>?, private val content: Function3<RowScope, Composer, Int, kotlin.Unit>, private val label: Function2<Composer, Int, kotlin.Unit>?, private val prefix: Function2<Composer, Int, kotlin.Unit>?, private val enabled: Boolean, private val elevation: Float, private val colors: PaddingValues, private val changedFlags: Int) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ContentSlot(modifier, leading, trailing, content, label, prefix, enabled, elevation, colors, composer, changedFlags or 1)
    }
}

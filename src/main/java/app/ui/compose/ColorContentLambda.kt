/*
 * Wraps a ColorContent call as a composable function value: invoking it calls ColorContent with
 * the captured arguments, the given composer and the captured changed flags with bit 1 set,
 * ignoring the incoming changed value.
 */
package app.ui.compose

import androidx.compose.runtime.Composer

class ColorContentLambda(private val backgroundColor: Long, private val contentColor: Long, private val enabled: Boolean, private val content: Function2<Composer, Int, kotlin.Unit>, private val changedFlags: Int) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val swapValue = changedFlags or 1
        ColorContent(backgroundColor, contentColor, enabled, content, composer, swapValue)
    }
}

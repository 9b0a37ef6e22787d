/*
 * Stores every argument of a composable call so that the call can be replayed later as a
 * two-argument function. invoke takes the Composer and an int and passes the stored values to
 * v6.a_2.f.
 */
package compose

import h0.Composer
import t0.Modifier
import t0.b_2
import app.scroll.u0_2
import w.g_2
import w.m0_2

class ComposableContentWrapper(
    val modifier: Modifier,
    val scrollState: LazyScrollState,
    val verticalArrangement: m0_2,
    val horizontalAlignment: Boolean,
    val flingBehavior: g_2,
    val contentPadding: b_2,
    val reverseLayout: u0_2,
    val userScrollEnabled: Boolean,
    val content: (Any?) -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // changed is passed with its lowest bit forced on, so a stored changed of 4 arrives as 5;
        // defaults goes through unchanged.
        v6.a_2.f(
            modifier, scrollState, verticalArrangement, horizontalAlignment, flingBehavior, contentPadding,
            reverseLayout, userScrollEnabled, content, composer, changed or 1, defaults
        )
        return Unit
    }
}

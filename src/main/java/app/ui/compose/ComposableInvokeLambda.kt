/*
 * Holds the arguments of one of three composable calls and replays them when invoked, with kind
 * choosing the target: 0 calls buildSurface, 1 calls buildRow, and any other value calls
 * buildControl. The private constructor keeps the extra arguments in the untyped state and
 * elevation fields. The public constructors fix their types: padding plus a body lambda for kinds
 * 0 and 1, or a ControlState plus a ControlStyle with kind fixed at 2. The untyped invoke casts
 * its arguments and forwards them to the typed one.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.control.ControlState
import app.belnolin.FlowHolder
import app.widget.buildSurface

class ComposableInvokeLambda private constructor(private val kind: Int, private val state: Any?, private val content: Function0<kotlin.Unit>, private val modifier: Modifier, private val enabled: Boolean, private val interactionSource: FlowHolder?, private val elevation: Any?, private val changedFlags: Int, private val flags: Int) : Function2<Any?, Any?, kotlin.Unit> {

    /**
     * Always sets kind 2, so instances built here reach buildControl in invoke.
     */
    constructor(controlState: ControlState, content: Function0<kotlin.Unit>, modifier: Modifier, enabled: Boolean, interactionSource: FlowHolder?, style: ControlStyle, changedFlags: Int, flags: Int) : this(2, controlState, content, modifier, enabled, interactionSource, style, changedFlags, flags)

    /**
     * Callers pass kind 0 or 1 here; any other value routes to buildControl, whose casts expect a
     * ControlState and a ControlStyle.
     */
    constructor(content: Function0<kotlin.Unit>, modifier: Modifier, enabled: Boolean, padding: PaddingValues, interactionSource: FlowHolder?, body: Function3<Any?, Composer, Int, kotlin.Unit>, changedFlags: Int, flags: Int, kind: Int) : this(kind, padding, content, modifier, enabled, interactionSource, body, changedFlags, flags)

    override fun invoke(composer: Any?, changed: Any?) {
        invoke(composer as Composer, (changed as Number).toInt())
    }

    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Every branch passes the captured changed flags with bit 1 set, together with the
            // given composer; the incoming changed value is not used.
            0 -> buildSurface(content, modifier, enabled, state as PaddingValues, interactionSource, elevation as Function3<Any?, Composer, Int, kotlin.Unit>, composer, changedFlags or 1, flags)
            1 -> buildRow(content, modifier, enabled, state as PaddingValues, interactionSource, elevation as Function3<Any?, Composer, Int, kotlin.Unit>, composer, changedFlags or 1, flags)
            else -> buildControl(state as ControlState, content, modifier, enabled, interactionSource, elevation as ControlStyle, composer, changedFlags or 1, flags)
        }
    }
}

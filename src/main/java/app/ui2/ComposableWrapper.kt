/*
 * Adapts a composable lambda to the two-argument form the composer calls, unboxing the change
 * flags in the generic invoke and passing them to the typed one. Kind 0 forwards the content with
 * bit 0 of `flags` set. Other kinds open a group, create or reuse a layout node, write the measure
 * policy, density, layout direction and view configuration into it, then call the content inside
 * two nested groups.
 */
package app.ui2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.w1_2

import h0.y1_2

import kotlinx.coroutines.a0_2

import kotlin.math.functions.c0_2

import w.w0_2

// Kind 0 passes the content on to ga.u_2.d; any other kind emits a layout node that hosts the
// content.
class ComposableWrapper(
    val content: Function3<Any?, Composer, Int, Unit>,
    val flags: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changed: Any?) {
        // A composer that is not a Composer, or flags that are not a Number, throw
        // ClassCastException here.
        invoke(composer as Composer, (changed as Number).toInt())
    }

    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                ga.u_2.d(content, composer, flags or 1)
            }
            else -> {
                // The whole body is skipped only when the composer allows skipping and the masked
                // flags equal 2.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier: w.x_2 = w0_2.b
                // Example: flags 2 gives 0x400 and 0x1c00 = 0x400, or 6 = 0x406; flags 1 gives
                // 0x200, which the mask drops, so the result is 6.
                val layoutFlags = flags shl 9 and 0x1c00 or 6
                composer.startReplaceableGroup(-483455358)
                val measurePolicy: c0_2 = w.s_2.a(w.h_2.c, a0_2.R1, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(androidx.compose.ui.platform.w0_2.e) as h2.b_2
                val direction = composer.consume(androidx.compose.ui.platform.w0_2.k) as h2.j_2
                val viewConfig = composer.consume(androidx.compose.ui.platform.w0_2.o) as w1_2
                val factory: l1.a_2 = o1.g_2.b
                val composable: o0.c_2 = j8.l_2.p0(modifier)
                // The bits kept by 0x70 land on bits 13 to 15 after the shift, outside 0x1c00, so
                // nodeFlags is 6 for any layoutFlags.
                val nodeFlags = (layoutFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (composer.applier !is Applier<*>) {
                    ga.u_2.e0()
                }
                // When inserting, a new node is built from the factory; otherwise the node already
                // in the slot table is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Each of the four values is written under the o1.g_2 key it is paired with,
                // between disableReusing and enableReusing.
                composer.disableReusing()
                ga.u_2.K0(composer, measurePolicy, o1.g_2.e)
                ga.u_2.K0(composer, density, o1.g_2.d)
                ga.u_2.K0(composer, direction, o1.g_2.f)
                ga.u_2.K0(composer, viewConfig, o1.g_2.g)
                composer.enableReusing()
                composable(y1_2(composer), composer, nodeFlags shr 3 and 0x70)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                if ((nodeFlags shr 9 and 0xe and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With layoutFlags 0x406, shr 6 gives 0x10, so bit 1 of `flags` reaches the
                    // content as bit 4, next to the constant 6.
                    content(w.t_2.a, composer, layoutFlags shr 6 and 0x70 or 6)
                }
                // Groups close in reverse order of opening, with the node ending between the inner
                // and outer pairs.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}

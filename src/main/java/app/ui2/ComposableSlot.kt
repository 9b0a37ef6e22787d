package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import kotlin.math.functions.x0_2

import app.compose.b2_2

import app.scroll.k0_2

// Remembers the item content factory and the layout state for the given state holder, starts the
// prefetcher when a prefetch state is present and emits the subcompose layout.
class ComposableSlot(
    val content: g.t_2?,
    val modifier: Modifier,
    val action: Function2<Any?, Any?, Any?>,
    val flags: Int,
    holder: MutableState<Any?>
) : Function3<q0.e_2, Composer, Int, Unit> {

    val holder: State<Any?> = holder

    override fun invoke(stateHolder: q0.e_2, composer: Composer, changed: Int) {
        // The group key must stay constant, so the factory is created on first composition only
        // and reused on every recomposition.
        composer.startReplaceableGroup(-492369756)
        var rememberedFactory = composer.rememberedValue()
        if (rememberedFactory === Composer.Empty) {
            rememberedFactory = ItemContentFactory(stateHolder, b2_2(holder, 3))
            composer.updateRememberedValue(rememberedFactory)
        }
        composer.endReplaceableGroup()
        val state = rememberedFactory as ItemContentFactory
        composer.startReplaceableGroup(-492369756)
        var rememberedBox = composer.rememberedValue()
        if (rememberedBox === Composer.Empty) {
            rememberedBox = x0_2(ItemReusePolicy(state))
            composer.updateRememberedValue(rememberedBox)
        }
        composer.endReplaceableGroup()
        val box = rememberedBox as x0_2
        content?.let {
            // Bits 7-9 of flags move down to bits 1-3 and two fixed bits are added: flags 0x80
            // gives 2, passed as 0x242.
            ga.u_2.c(it, state, box, composer, (flags shr 6) and 0xe or 0x40 or 0x200)
        }
        composer.startReplaceableGroup(511388516)
        // Both keys are always checked so that the composer records each of them.
        val invalid = composer.changed(state) or composer.changed(action)
        var policy = composer.rememberedValue()
        // The policy is rebuilt when either state or action changed, or when nothing has been
        // remembered yet.
        if (invalid || policy === Composer.Empty) {
            policy = k0_2(3, state, action)
            composer.updateRememberedValue(policy)
        }
        composer.endReplaceableGroup()
        // Only bits 4-6 of flags survive, plus bit 3: flags 0x5f passes 0x58.
        v6.a_2.i(box, modifier, policy as Function2<*, *, *>, composer, flags and 0x70 or 8, 0)
    }
}

/*
 * Builds a Modifier chain during composition from the captured scroll state, fling behaviour and
 * flags. It reads an overscroll effect and reuses a coroutine scope kept in the composer. It then
 * joins the R0 element built with x2_2, n0_2.c or n0_2.b, the overscroll modifier, the u.v1_2.b
 * modifier and the f3_2 element in that order.
 */
package app.compose

import h0.Composer
import t0.Modifier

class ScrollableModifierFactory(
    val scrollState: d3_2,
    val flingBehavior: u.u0_2,
    val reverse: Boolean,
    val enabled: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    val vertical: Boolean = true

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val composerImpl = composer as h0.v_2
        composerImpl.Z(1478351300)
        val overscrollEffect = vc.m_2.L(composerImpl)
        composerImpl.Z(773894976)
        composerImpl.Z(-492369756)
        // Remembered coroutine scope, created on first composition
        var remembered = composerImpl.A()
        // A new h0.c0_2 holder is built and passed to l0 only when A returns the rg.b_2.G1 marker.
        // Otherwise the stored holder's c is reused.
        if (remembered === rg.b_2.G1) {
            val compositionScope = h1.c_2.Z(composerImpl)
            val scopeHolder = h0.c0_2(compositionScope)
            composerImpl.l0(scopeHolder)
            remembered = scopeHolder
        }
        composerImpl.q(false)
        val coroutineScope = (remembered as h0.c0_2).c
        composerImpl.q(false)

        val modifier2 = j8.l_2.R0(t0.i_2.c, false, x2_2(reverse, vertical, enabled, scrollState, coroutineScope))

        val direction = if (vertical) u.z0_2.Vertical else u.z0_2.Horizontal
        val layoutDirection = composerImpl.j(androidx.compose.ui.platform.w0_2.k) as h2.j_2
        val isRightToLeft = layoutDirection === h2.j_2.Rtl
        val notReverse = !reverse
        // Because vertical is always true, direction is always Vertical, so actualReverse is
        // !reverse whatever the layout direction. Only a horizontal right-to-left layout would
        // flip it back.
        val actualReverse = if (isRightToLeft && direction != u.z0_2.Vertical) !notReverse else notReverse

        val scrollableModifier = u.v1_2.b(
            t0.i_2.c,
            scrollState,
            direction,
            overscrollEffect,
            enabled,
            actualReverse,
            flingBehavior,
            scrollState.b
        )

        val scrollOnFocusModifier = f3_2(scrollState, reverse, vertical, overscrollEffect)

        n0_2.a
        val directionModifier = if (direction == u.z0_2.Vertical) {
            n0_2.c
        } else {
            n0_2.b
        }
        val overscrollModifier = overscrollEffect.c()

        val result = modifier2
            .then(directionModifier)
            .then(overscrollModifier)
            .then(scrollableModifier)
            .then(scrollOnFocusModifier)
        composerImpl.q(false)
        return result
    }
}

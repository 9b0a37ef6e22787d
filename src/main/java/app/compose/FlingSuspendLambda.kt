/*
 * Stores half of the scope's size in stateHolder first, then builds the press and tap actions and
 * starts the gesture block through v6.a_2.G.
 */
package app.compose

class FlingSuspendLambda(
    val stateHolder: h0.a1_2,
    val enabled: Boolean,
    val layoutInfo: v.m_2,
    val offsetState: h0.a1_2,
    val velocityState: h0.j2_2,
    val lastVelocity: h0.j2_2
) {
    suspend operator fun invoke(scope: j1.w_2) {
        val viewportSize = (scope as j1.u_2).c
        val size = viewportSize?.s() ?: 0L

        // Centre of the measured size
        val center = j8.l_2.e((size shr 32).toInt() / 2, h2.i_2.b(size) / 2)

        val centerOffset = kotlinx.coroutines.e0_2.d((center shr 32).toInt(), h2.g_2.b(center))

        (stateHolder as h0.f2_2).c(x0.c_2(centerOffset))

        val pressAction = a0_2(enabled, layoutInfo, offsetState, velocityState, null)

        val tapAction = b0_2(enabled, lastVelocity, 0)

        u.i2.a
        val gestureScope = u.c1_2(scope)
        val gestureBlock = u.g2_2(gestureScope, pressAction, tapAction, null)
        v6.a_2.G(scope, gestureBlock)
    }
}

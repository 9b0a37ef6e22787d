/*
 * Animates animatable toward targetOffset, using d1_2 specs as given and AnimationDefaults.spec
 * for others when the flag in animatable.d is true. After that it sets inProgress to false; a
 * cancellation during the animation returns early and skips that reset.
 */
package compose

import h2.g_2
import java.util.concurrent.CancellationException
import app.ui.a0_2
import app.ui.d1_2

suspend fun VehicleRepository.animateScrollSuspend(spec: a0_2) {
    val animationSpec = if (animatable.d.value as Boolean)
        if (spec is d1_2) spec else AnimationDefaults.spec
    else spec
    try {
        animatable.b(g_2(targetOffset), animationSpec)
    } catch (e: CancellationException) {
        return
    }
    try { inProgress.c(false) }
    catch (e: CancellationException) {}
}

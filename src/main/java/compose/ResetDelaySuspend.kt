/*
 * Passes targetOffset to animatable.d, then sets inProgress to false, in that order.
 */
package compose

import h2.g_2

suspend fun VehicleRepository.resetDelay() {
    animatable.d(g_2(targetOffset))
    inProgress.c(false)
}

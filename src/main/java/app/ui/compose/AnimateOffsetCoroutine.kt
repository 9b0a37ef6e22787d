/*
 * Picks a fling event by matching the animation's current value against the fast, slow and medium
 * values in config, then passes it with the target offset and the caller's fling behavior to
 * runOffsetAnimation.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import app.belnolin.FlingEvent
import app.belnolin.FlingMedium
import app.belnolin.FlingSlow
import app.belnolin.FlingSpring
import app.geometry.FlingFast

suspend fun animateOffset(animatable: Animatable<Dp, AnimationVector1D>, config: OffsetConfig, offset: Float, flingBehavior: FlingEvent?) {
    // The event matching the value the animation currently sits at, if any
    val velocity: FlingEvent? = when (animatable.value) {
        // The checks run in the order fast, slow, medium, so if two config values are equal the
        // earlier one wins.
        config.fast -> FlingSpring(FlingFast)
        config.slow -> FlingSlow()
        config.medium -> FlingMedium()
        else -> null
    }
    runOffsetAnimation(animatable, offset, velocity, flingBehavior)
}

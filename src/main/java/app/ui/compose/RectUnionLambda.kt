/*
 * Writes into a shared MutableState from a two-argument callback. Kind 0 takes two IntRects and
 * stores a TransformOrigin at the centre of their overlap, expressed as fractions of the second
 * rect. Any other kind stores the first argument as a Float. On an axis where the rects do not
 * overlap, the fraction is 1 or 0 depending on which side rect2 lies.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import kotlin.math.max
import kotlin.math.min

class RectUnionLambda(private val state: MutableState<Any?>, private val kind: Int) : Function2<Any?, Any?, kotlin.Unit> {
    override fun invoke(first: Any?, second: Any?) {
        if (kind == 0) {
            val rect1 = first as IntRect
            val rect2 = second as IntRect
            // Fractions of rect2 at which the centre of its overlap with rect1 lies
            val relX: Float = if (rect2.left < rect1.right) {
                // A rect2 lying wholly left of rect1 gives 1, and one wholly to its right gives 0.
                if (rect2.right <= rect1.left) {
                    1.0f
                } else {
                    val width = rect2.right - rect2.left
                    // With rect1 spanning 0 to 100 and rect2 spanning 50 to 150, the overlap is 50
                    // to 100 with centre 75, giving (75 - 50) / 100 = 0.25. The sum is halved by
                    // integer division before the conversion to float, and a zero-width rect2
                    // gives 0.
                    if (width != 0) ((min(rect1.right, rect2.right) + max(rect1.left, rect2.left)) / 2 - rect2.left).toFloat() / width else 0.0f
                }
            } else {
                0.0f
            }
            val relY: Float = if (rect2.top < rect1.bottom) {
                // A rect2 lying wholly above rect1 gives 1, and one wholly below it gives 0.
                if (rect2.bottom > rect1.top) {
                    val height = rect2.bottom - rect2.top
                    if (height != 0) ((min(rect1.bottom, rect2.bottom) + max(rect1.top, rect2.top)) / 2 - rect2.top).toFloat() / height else 0.0f
                } else {
                    1.0f
                }
            } else {
                0.0f
            }
            state.value = TransformOrigin(relX, relY)
        } else {
            state.value = (first as Number).toFloat()
        }
    }
}

/*
 * Wraps a two-float callback that always returns true and launches the real work in the given
 * coroutine scope, so the work finishes after the callback returns. The constructor used fixes the
 * variant: one forwards both values to an anchored drag state, the other scrolls a position by one
 * of them.
 */
package app.compose

import foundation.ScrollPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Variant 0 drives an anchored drag state, variant 1 scrolls by the delta on the selected axis.
class FloatRangeAction : Function2<Float, Float, Boolean> {
    val variant: Int
    val scope: CoroutineScope
    /**
     * In variant 0 this flag is forwarded unchanged; in variant 1 it picks the scroll amount, end
     * when true and start otherwise.
     */
    val isDetached: Boolean
    val target: Any?

    constructor(scope: CoroutineScope, isDetached: Boolean, anchoredDraggableState: AnchoredDragState) {
        this.variant = 0
        this.scope = scope
        this.isDetached = isDetached
        this.target = anchoredDraggableState
    }

    constructor(isDetached: Boolean, scope: CoroutineScope, sliderState: ScrollPosition) {
        this.variant = 1
        this.isDetached = isDetached
        this.scope = scope
        this.target = sliderState
    }

    override operator fun invoke(start: Float, end: Float): Boolean {
        when (variant) {
            0 -> {
                val anchoredDraggableState = target as AnchoredDragState
                scope.launch {
                    // The values are forwarded as end then start, the reverse of the callback's
                    // argument order.
                    performSheetScroll(
                        isDetached,
                        anchoredDraggableState,
                        end,
                        start
                    )
                }
                return true
            }
            else -> {
                val amount = if (isDetached) end else start
                val sliderState = target as ScrollPosition
                scope.launch {
                    performScroll(
                        sliderState,
                        amount
                    )
                }
                return true
            }
        }
    }
}

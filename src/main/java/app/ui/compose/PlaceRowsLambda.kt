/*
 * Places up to two placeables in a width by height box. With only one present, it goes at x 0 and
 * is centred vertically. With both present, each is centred horizontally and they are stacked up
 * from the bottom using gaps from the measure scope and the two spacing inputs, which must then
 * both be non-null.
 */
package app.ui.compose

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class PlaceRowsLambda(private val firstPlaceable: Placeable?, private val secondPlaceable: Placeable?, private val measureScope: MeasureScope, private val width: Int, private val height: Int, private val firstSpacing: Int?, private val secondSpacing: Int?) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            val first = firstPlaceable
            val second = secondPlaceable
            if (first != null && second != null) {
                val firstValue = firstSpacing!!
                val secondValue = secondSpacing!!
                // The gap is Spacing.matchingGap when the two spacings are equal and
                // Spacing.defaultGap otherwise, converted to pixels.
                val row1 = with(measureScope) { (if (firstValue == secondValue) Spacing.matchingGap else Spacing.defaultGap).roundToPx() }
                val row2 = row1 + with(measureScope) { ItemSpacing.extraGap.roundToPx() }
                val x2 = with(measureScope) { Spacing.secondRowGap.roundToPx() } + second.height - firstValue
                // With height 200, secondSpacing 10 and row2 30, y is 160; second is placed x2
                // pixels above that.
                val y = height - secondValue - row2
                // Integer division rounds down on odd differences: width 101 and first width 50
                // give a margin of 25.
                val margin = (width - first.width) / 2
                first.place(margin, y)
                second.place((width - second.width) / 2, y - x2)
            } else if (first != null) {
                first.place(0, (height - first.height) / 2)
            } else if (second != null) {
                second.place(0, (height - second.height) / 2)
            }
        }
    }
}

/*
 * Places first at x 0 with a vertical offset of firstOffset, then places second at the given x and
 * y, both in the placement scope's coordinates.
 */
package app.ui.compose

import androidx.compose.ui.layout.Placeable

class PlacePairLambda(private val first: Placeable, private val firstOffset: Int, private val second: Placeable, private val secondX: Int, private val secondY: Int) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            first.place(0, firstOffset)
            second.place(secondX, secondY)
        }
    }
}

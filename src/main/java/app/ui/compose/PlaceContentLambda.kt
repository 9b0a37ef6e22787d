/*
 * Places the measured parts of a field-like layout inside a contentWidth by contentHeight area.
 * Start and end placeables sit at the left and right edges, centred vertically; a center placeable
 * and an optional trailing one follow after the start offset. When a leading placeable is present,
 * it moves between a top position and a target derived from width and height according to
 * config.fraction, while center and trailing sit at the sum of the top and bottom padding. Without
 * it, config.expanded decides whether center and trailing are centred vertically or placed at
 * config.padding.top converted to pixels.
 */
package app.ui.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class PlaceContentLambda(private val leading: Placeable?, private val width: Int, private val height: Int, private val contentWidth: Int, private val contentHeight: Int, private val centerPlaceable: Placeable, private val trailingPlaceable: Placeable?, private val startPlaceable: Placeable?, private val endPlaceable: Placeable?, private val config: ContentPlacement, private val topPadding: Int, private val bottomPadding: Int, private val measureScope: MeasureScope) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            val vertical = Alignment.CenterVertically
            val center = centerPlaceable
            val end = endPlaceable
            val start = startPlaceable
            val trailing = trailingPlaceable
            val cfg = config
            val h = contentHeight
            val w = contentWidth
            if (leading != null) {
                // The target is width minus height, clamped at zero: width 120 and height 40 give
                // 80, while width 30 and height 40 give 0.
                val active = if (width - height < 0) 0 else width - height
                val fontScale = measureScope.density
                // When expanded, leading is centred vertically in contentHeight; otherwise
                // LayoutDimens.labelOffset is scaled by density and rounded to pixels.
                val top = if (cfg.expanded) {
                    vertical.align(leading.height, h)
                } else {
                    (LayoutDimens.labelOffset * fontScale).roundToInt()
                }
                // Center and trailing both use this combined padding as their y, not the top
                // padding alone.
                val total = topPadding + bottomPadding
                // Moves the leading placeable from top towards active as the fraction grows
                val pos = top - ((top - active) * cfg.fraction).roundToInt()
                if (start != null) {
                    start.place(0, vertical.align(start.height, h))
                }
                if (end != null) {
                    // End is right-aligned by subtracting its width from contentWidth.
                    end.place(w - end.width, vertical.align(end.height, h))
                }
                // Every x after start comes from LayoutDimens.startOffset(start), which receives
                // start even when it is null.
                leading.place(LayoutDimens.startOffset(start), pos)
                center.place(LayoutDimens.startOffset(start), total)
                if (trailing != null) {
                    trailing.place(LayoutDimens.startOffset(start), total)
                }
            } else {
                val fontScale2 = measureScope.density
                // The top padding is in dp; multiplying by density and rounding gives pixels, so 8
                // dp at density 2.5 gives 20.
                val total = (cfg.padding.top * fontScale2).roundToInt()
                if (start != null) {
                    start.place(0, vertical.align(start.height, h))
                }
                if (end != null) {
                    end.place(w - end.width, vertical.align(end.height, h))
                }
                val mid = if (cfg.expanded) {
                    vertical.align(center.height, h)
                } else {
                    total
                }
                center.place(LayoutDimens.startOffset(start), mid)
                if (trailing != null) {
                    // Trailing follows the same expanded rule as center, but is centred on its own
                    // height.
                    val fallback = if (cfg.expanded) {
                        vertical.align(trailing.height, h)
                    } else {
                        total
                    }
                    trailing.place(LayoutDimens.startOffset(start), fallback)
                }
            }
        }
    }
}

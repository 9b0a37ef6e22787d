package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TabRowDefaults
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Material's tab and text field measurements, private in compose-material, for the placement
// lambdas in this package.

/** Tab with text and icon: baseline gaps above the indicator, icon to first baseline. */
object Spacing {
    val matchingGap = 14.dp
    val defaultGap = 6.dp
    val secondRowGap = 20.sp
}

object ItemSpacing {
    val extraGap = TabRowDefaults.IndicatorHeight
}

object LayoutDimens {
    /** Text field padding, in dp, above a label that is not centred. */
    const val labelOffset = 16f

    /** The x of content that follows an optional leading placeable. */
    fun startOffset(placeable: Placeable?): Int = placeable?.width ?: 0
}

/**
 * A text field's measure state: single line (content centred), label animation progress and
 * inner padding.
 */
class ContentPlacement(val expanded: Boolean, val fraction: Float, val padding: PaddingValues)

/** The top inner padding, in dp. */
val PaddingValues.top: Float get() = calculateTopPadding().value

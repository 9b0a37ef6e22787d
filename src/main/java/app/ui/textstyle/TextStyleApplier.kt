/*
 * Copies a stored font size, style, padding flag and offsets onto a layer scope each time it is
 * invoked.
 */
package app.ui.textstyle

import graphics.LayerScope
import graphics.LayerStyle

class TextStyleApplier(
    val fontSizeSp: Float,
    val textStyle: LayerStyle,
    val includeFontPadding: Boolean,
    val startOffset: Long,
    val endOffset: Long
) : (LayerScope) -> Unit {
    override fun invoke(spanStyle: LayerScope) {
        // The size is converted from sp using the scope's density, so 14 sp at density 2 gives 28.
        spanStyle.fontSizePx = spanStyle.getDensity() * fontSizeSp
        spanStyle.textStyle = textStyle
        spanStyle.includeFontPadding = includeFontPadding
        spanStyle.startOffset = startOffset
        spanStyle.endOffset = endOffset
    }
}

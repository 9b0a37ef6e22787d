package app.text

/** Masks text for display. */
object MaskingUtils {
    /** All but the last [visible] characters of [text] become '*'. */
    @JvmStatic
    fun mask(visible: Int, text: String): String = "*".repeat(maxOf(0, text.length - visible)) + text.takeLast(visible)
}

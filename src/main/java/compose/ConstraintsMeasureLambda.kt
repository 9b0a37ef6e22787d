/*
 * Turns a measured width and height into a layout result. Each size is shifted by its offset and
 * combined with constraints through w8.a_2.L or K, then handed to state.P with an empty map and
 * the placement callback.
 */
package compose

import app.ui2.k_2

class ConstraintsMeasureLambda(
    val state: k_2,
    val constraints: Long,
    val offsetX: Int,
    val offsetY: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(width: Any?, height: Any?, onPlace: Any?): Any? {
        val w = (width as Number).toInt()
        val h = (height as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        val place = onPlace as (Any?) -> Unit
        return state.P(
            w8.a_2.L(w + offsetX, constraints),
            w8.a_2.K(h + offsetY, constraints),
            emptyMap(),
            place
        )
    }
}

/*
 * Plain holder that pairs layout info and a measure target with an item index.
 */
package compose

import kotlin.jvm.internal.t_2

class LayoutRequest(
    val layoutInfo: LayoutInfo,
    val measureTarget: t_2,
    val index: Int
)

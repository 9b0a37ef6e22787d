/*
 * Creates a new ScrollState starting at index each time it is invoked.
 */
package app.compose

import androidx.compose.foundation.ScrollState

import kotlin.jvm.internal.Lambda

class IndexedFactory(
    val index: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return ScrollState(index)
    }
}

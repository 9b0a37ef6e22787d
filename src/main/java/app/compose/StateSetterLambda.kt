/*
 * Writes the callback argument into a MutableState. Kind 0 stores it as is, kind 1 stores the
 * layout's top-left corner in root coordinates, and any other kind stores it as a Configuration.
 */
package app.compose

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class StateSetterLambda constructor(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { state.value = p1 }
            1 -> { state.value = (p1 as LayoutCoordinates).localToRoot(Offset.Zero) }
            else -> state.value = p1 as Configuration
        }
    }
}

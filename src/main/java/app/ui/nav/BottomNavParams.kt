package app.ui.nav

import android.util.SparseArray
import androidx.fragment.app.b1_2
import androidx.lifecycle.t0_2
import b4.c0_2
import app.util2.b_2
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.t_2
import y7.g_2

class BottomNavParams(
    navigationHandler: b_2,
    @JvmField val fragmentManager: b1_2,
    @JvmField val menuItemIds: SparseArray<Int>,
    @JvmField val selectionState: t_2<Int>,
    @JvmField val tag: String,
    @JvmField val pendingSelection: p_2,
    @JvmField val selectionLiveData: t0_2<c0_2?>,
) : g_2 {
    /**
     * Stored with a one-argument function type, so callers can invoke it without knowing b_2.
     */
    @JvmField
    val navigationHandler: Function1<*, *> = navigationHandler
}

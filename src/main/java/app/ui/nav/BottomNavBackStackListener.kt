package app.ui.nav

import androidx.fragment.app.a_2
import androidx.fragment.app.b1_2
import androidx.fragment.app.x0_2
import androidx.lifecycle.t0_2
import b4.c0_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.r_2

class BottomNavBackStackListener(
    @JvmField val suppressing: p_2,
    @JvmField val fragmentManager: b1_2,
    @JvmField val tag: String,
    @JvmField val navView: BottomNavigationView,
    @JvmField val selectedTab: r_2,
    @JvmField val selectionLiveData: t0_2<c0_2?>,
) : x0_2 {
    override fun onBackStackChanged() {
        // While suppressing.c is set, the tab selection is left unchanged.
        if (!suppressing.c) {
            val manager = fragmentManager
            val backStackEntryCount = manager.F()
            // If no back-stack entry is named with this tab's tag, the bottom bar is reset to
            // selectedTab.c.
            val hasBackStackForThisTab = (0 until backStackEntryCount).any { (manager.d[it] as a_2).k == tag }
            if (!hasBackStackForThisTab) {
                navView.selectedItemId = selectedTab.c
            }
        }

        // This check runs even when suppressing, and only when the live data holds a controller.
        val navController = selectionLiveData.value
        if (navController != null && navController.g() == null) {
            navController.m(navController.i().Z, null)
        }
    }
}

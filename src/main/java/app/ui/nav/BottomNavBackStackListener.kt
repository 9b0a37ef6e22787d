package app.ui.nav

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BottomNavBackStackListener(
    @JvmField val suppressing: Ref.BooleanRef,
    @JvmField val fragmentManager: FragmentManager,
    @JvmField val tag: String,
    @JvmField val navView: BottomNavigationView,
    @JvmField val selectedTab: Ref.IntRef,
    @JvmField val selectionLiveData: MutableLiveData<NavController>,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // While suppressing.element is set, the tab selection is left unchanged.
        if (!suppressing.element) {
            val manager = fragmentManager
            val backStackEntryCount = manager.backStackEntryCount
            // If no back-stack entry is named with this tab's tag, the bottom bar is reset to
            // selectedTab.element.
            val hasBackStackForThisTab = (0 until backStackEntryCount).any { manager.getBackStackEntryAt(it).name == tag }
            if (!hasBackStackForThisTab) {
                navView.selectedItemId = selectedTab.element
            }
        }

        // This check runs even when suppressing, and only when the live data holds a controller.
        val navController = selectionLiveData.value
        if (navController != null && navController.currentDestination == null) {
            navController.navigate(navController.graph.id, null)
        }
    }
}

package navselection

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView

/** Reselecting a tab of the bottom bar goes back to the start of its graph. */
class BottomNavItemReselectedListener(
    private val graphIdToTagMap: SparseArray<String>,
    private val fragmentManager: FragmentManager,
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment
        val navController = selectedFragment.navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}

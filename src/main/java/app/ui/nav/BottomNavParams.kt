package app.ui.nav

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

/**
 * The bottom bar's item-selected listener: shows the selected tab's nav host, keeping the first
 * tab under it on the back stack.
 */
class BottomNavParams(
    navigationHandler: (MenuItem) -> Unit,
    @JvmField val fragmentManager: FragmentManager,
    @JvmField val menuItemIds: SparseArray<String>,
    @JvmField val selectionState: Ref.ObjectRef<String?>,
    @JvmField val tag: String,
    @JvmField val pendingSelection: Ref.BooleanRef,
    @JvmField val selectionLiveData: MutableLiveData<NavController>,
) : NavigationBarView.OnItemSelectedListener {
    /**
     * Called with each newly selected item.
     */
    @JvmField
    val navigationHandler: (MenuItem) -> Unit = navigationHandler

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A selection after the state is saved, or of the tab already shown, does nothing.
        if (fragmentManager.isStateSaved) return false
        val newlySelectedItemTag = menuItemIds[item.itemId]
        if (selectionState.element == newlySelectedItemTag) return false
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        // The first tab stays under any other tab, so back returns to it.
        if (tag != newlySelectedItemTag) {
            fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                .detach(fragmentManager.findFragmentByTag(tag)!!)
                .addToBackStack(tag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectionState.element = newlySelectedItemTag
        pendingSelection.element = newlySelectedItemTag == tag
        selectionLiveData.value = selectedFragment.navController
        navigationHandler(item)
        return true
    }
}

package navhost

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import sg.gov.lanmerel.parking.R

/** The main screen's nav hosts, one per bottom-navigation graph. */
object NavHostFragmentFactory {
    /**
     * The nav host of each graph is found again by its tag, or added to nav_host_container.
     */
    fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int,
    ): NavHostFragment {
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        if (existingFragment != null) {
            return existingFragment
        }
        val navHostFragment = NavHostFragment.create(navGraphId)
        fragmentManager.beginTransaction().add(R.id.nav_host_container, navHostFragment, fragmentTag).commitNow()
        return navHostFragment
    }
}

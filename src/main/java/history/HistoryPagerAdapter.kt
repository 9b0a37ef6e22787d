package history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bills.BillsListFragment
import app.history.ParkingSessionsListFragment

/**
 * The history tab's two pages, one per title: the sessions overview at 0 and the bills at 1.
 */
class HistoryPagerAdapter(
    private val titles: List<String>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ParkingSessionsListFragment() else BillsListFragment()
}

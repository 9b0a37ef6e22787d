/*
 * Hosts a two-tab history screen, overview first and bills second, that pages horizontally under a
 * tab strip. onCreateView inflates the binding, and onViewCreated builds the pager adapter from
 * the tab titles. It can jump to the bills tab when the navigation arguments ask for it, and only
 * then attaches the mediator that keeps tabs and pages in step. onDestroyView undoes this in
 * reverse order, so nothing outlives the view.
 */
package sg.gov.lanmerel.parking.ui.main.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabsBaseBinding
import history.HistoryFragmentArgs
import history.HistoryPagerAdapter
import sg.gov.lanmerel.parking.R

class HistoryFragment : BaseFragment(4) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it exists only while the view does.
     */
    private var tabAdapter: HistoryPagerAdapter? = null

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on that window.
     */
    private var binding: TabsBaseBinding? = null

    private val navArgs: HistoryFragmentArgs by navArgs()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Empties whatever the menu already holds before the base class runs, so this screen adds
        // no items of its own.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<TabsBaseBinding>(inflater, R.layout.fragment_history, container, false)
            .apply { lifecycleOwner = this@HistoryFragment }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached and the pager's adapter cleared before the binding is nulled,
        // because both steps reach the views through the binding.
        tabMediator?.detach()
        tabMediator = null
        binding!!.viewPager.adapter = null
        tabAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        val tabList = listOf(getString(R.string.history_tab_overview), getString(R.string.history_tab_bills))
        // The adapter is tied to the child fragment manager and the view's lifecycle, so its pages
        // belong to this fragment's current view.
        tabAdapter = HistoryPagerAdapter(tabList, childFragmentManager, viewLifecycleOwner.lifecycle)
        binding!!.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding!!.viewPager.adapter = tabAdapter
        // Index 1 is the bills tab because its title is second in tabList.
        if (navArgs.openBillsTab) {
            // Jump straight to the bills tab without animation
            binding!!.viewPager.setCurrentItem(1, false)
        }
        // Attach last, so the selected tab matches the pager's current item; each tab takes its
        // title from the list.
        tabMediator = TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position -> tab.text = tabList[position] }.apply { attach() }
    }
}

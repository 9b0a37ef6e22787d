package app.bills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import app.history2.CallbackHolder
import app.history2.HistoryEmptyFragment
import app.ui.auth.routing.BaseFragment
import app.databinding.RecyclerRefreshBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel

class BillsListFragment : BaseFragment() {

    private val viewModel: BillsListViewModel by viewModels()
    private var binding: RecyclerRefreshBinding? = null
    private var adapter: BillsGroupAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RecyclerRefreshBinding>(inflater, R.layout.fragment_history_list, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detach it here before dropping the binding; otherwise
        // the old RecyclerView stays reachable from the adapter.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // set divider
        val divider = DividerItemDecoration(binding?.recyclerView?.context, DividerItemDecoration.VERTICAL)
        binding?.recyclerView?.addItemDecoration(divider)

        adapter = BillsGroupAdapter { detailsId ->
            viewModel.retrieveParkingSession(detailsId)
        }
        // Header and footer show prepend/append load states; their retry button retries the failed
        // page load.
        val concatAdapter = adapter!!.withLoadStateHeaderAndFooter(
            header = CallbackHolder { adapter!!.retry() },
            footer = CallbackHolder { adapter!!.retry() }
        )
        binding?.recyclerView?.adapter = concatAdapter
        // The spinner follows only the refresh state, so it also stops after a retry-driven
        // refresh finishes.
        adapter!!.addLoadStateListener { loadStates ->
            binding?.swipeRefresh?.isRefreshing = loadStates.refresh is LoadState.Loading
        }

        binding?.swipeRefresh?.setOnRefreshListener { viewModel.refreshBills() }
        viewModel.isEmptyState.observe(viewLifecycleOwner) {
            onEmptyStateChanged(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the menu_bills items.
        menu.clear()
        inflater.inflate(R.menu.menu_bills, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_info -> {
                    // The tag check stops repeated taps from stacking a second bottom sheet.
                    if (parentFragmentManager.findFragmentByTag(TAG_BOTTOM_SHEET) == null) {
                        BillsInfoBottomSheetFragment().show(parentFragmentManager, TAG_BOTTOM_SHEET)
                    }
                    return true
                }
            }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Collection starts only when the adapter is missing or has no items, so returning to a
        // loaded list does not launch another collector.
        if (adapter?.itemCount ?: 0 <= 0)
        lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer paging data arrives.
            viewModel.bills.collectLatest {
                adapter?.submitData(it)
            }
        }
    }

    fun onEmptyStateChanged(isEmpty: Boolean) {
        // Empty-state updates arriving while no view exists are ignored.
        if (binding != null && isEmpty) {
            // show the empty history screen in place of the list
            val fragment = HistoryEmptyFragment()
            fragment.arguments = bundleOf(
                "Caller" to "BillsListFragment",
            )
            parentFragmentManager.beginTransaction().run {
                replace(com.stripe.android.R.id.layout, fragment)
                commit()
            }
        }
    }


    companion object {
        private const val TAG_BOTTOM_SHEET = "bottom sheet dialog"
    }
}

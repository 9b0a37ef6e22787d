/*
 * Shows a paged list of bills in a swipe-to-refresh recycler, with retry rows above and below the
 * paging adapter. A load-state listener drives the spinner and sets the view model's empty flag
 * once a finished first load holds nothing. The view observes that flag and swaps in an empty
 * screen as a child fragment. Swipe-to-refresh and the empty screen's fragment result both ask the
 * view model to refresh. onResume starts collecting bills only while the adapter holds nothing and
 * no collection job is running.
 */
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
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import app.history2.CallbackHolder
import app.history2.HistoryEmptyFragment
import base.BaseFragment
import app.databinding.RecyclerRefreshBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel

class BillsListFragment : BaseFragment() {

    val viewModel: BillsListViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a null check.
     */
    private var binding: RecyclerRefreshBinding? = null
    var adapter: BillsGroupAdapter? = null
    private var billsJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RecyclerRefreshBinding>(inflater, R.layout.fragment_history_list, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so the recycler is detached from it before the
        // binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // set divider
        val divider = DividerItemDecoration(binding?.recyclerView?.context, DividerItemDecoration.VERTICAL)
        binding?.recyclerView?.addItemDecoration(divider)

        // A bill's session opens the session detail, which loads it by its id.
        adapter = BillsGroupAdapter { detailsId ->
            findNavController().navigate(R.id.dest_session_detail, bundleOf("sessionTimestamp" to detailsId))
        }
        // The header and footer each retry the failed page through the same paging adapter.
        val concatAdapter = adapter!!.withLoadStateHeaderAndFooter(
            header = CallbackHolder { adapter!!.retry() },
            footer = CallbackHolder { adapter!!.retry() }
        )
        binding?.recyclerView?.adapter = concatAdapter
        // The spinner follows only the refresh state, so it also stops after a retry-driven
        // refresh finishes.
        // A first load that ends with no bills is the empty state.
        adapter!!.addLoadStateListener { loadStates ->
            binding?.swipeRefresh?.isRefreshing = loadStates.refresh is LoadState.Loading
            // While append has not reached its end, the empty flag is left as it was, so an empty
            // page partway through loading does not raise the empty screen.
            if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                viewModel.isEmptyState.value = adapter?.itemCount == 0
            }
        }

        binding?.swipeRefresh?.setOnRefreshListener { viewModel.refreshBills() }
        // The empty page hands the list back under this fragment's name.
        childFragmentManager.setFragmentResultListener(CALLER, viewLifecycleOwner) { _, _ -> viewModel.refreshBills() }
        viewModel.isEmptyState.observe(viewLifecycleOwner) {
            showDetailsFragment(it as Boolean)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_bills, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_info -> {
                    // The tag check keeps a second bottom sheet from opening when the info action
                    // is tapped while one is already shown.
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
        // Elvis binds before the comparison, so a null adapter counts as zero items and collection
        // starts. An active job blocks a second launch, for example on a resume that follows
        // closing a dialog.
        if (adapter?.itemCount ?: 0 <= 0 && billsJob?.isActive != true)
        // Runs in the view's lifecycle scope, so destroying the view cancels the collection.
        billsJob = viewLifecycleOwner.lifecycleScope.launch {
            BillsFlowCollector(this@BillsListFragment)(this)
        }
    }

    fun showDetailsFragment(isEmpty: Boolean) {
        // Nothing happens if the view is gone, the list is not empty, or a fragment already fills
        // the layout, so repeated true values add no second empty screen.
        if (binding != null && isEmpty && childFragmentManager.findFragmentById(R.id.layout) == null) {
            // show the empty history screen over the list, in this fragment's own layout
            val fragment = HistoryEmptyFragment()
            fragment.arguments = bundleOf(
                "Caller" to CALLER,
            )
            childFragmentManager.beginTransaction().run {
                replace(R.id.layout, fragment)
                commit()
            }
        }
    }


    companion object {
        private const val TAG_BOTTOM_SHEET = "bottom sheet dialog"
        /**
         * This is both the empty page's Caller argument and the result key listened for in
         * onViewCreated, so the two must stay equal.
         */
        private const val CALLER = "BillsListFragment"
    }
}

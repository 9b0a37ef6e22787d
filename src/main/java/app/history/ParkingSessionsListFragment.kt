package app.history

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
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.RecyclerRefreshBinding
import app.history2.CallbackHolder
import app.history2.HistoryEmptyFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.ParkingSession
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionsListViewModel

/**
 * The history tab's overview: the user's parking sessions, paged, newest first. A session opens
 * its detail; the export action opens the multi-select list for a PDF.
 */
class ParkingSessionsListFragment : BaseHiltFragment() {

    private val viewModel: ParkingSessionsListViewModel by viewModels()
    private var binding: RecyclerRefreshBinding? = null
    private var adapter: SessionListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RecyclerRefreshBinding>(inflater, R.layout.fragment_history_list, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        binding?.recyclerView?.addItemDecoration(DividerItemDecoration(binding?.recyclerView?.context, DividerItemDecoration.VERTICAL))

        val adapter = SessionListAdapter { session ->
            findNavController().navigate(R.id.dest_session_detail, bundleOf("session" to session))
        }
        this.adapter = adapter
        binding?.recyclerView?.adapter = adapter.withLoadStateHeaderAndFooter(
            header = CallbackHolder { adapter.retry() },
            footer = CallbackHolder { adapter.retry() }
        )
        // A first load that ends with no sessions is the empty state.
        adapter.addLoadStateListener { loadStates ->
            binding?.swipeRefresh?.isRefreshing = loadStates.refresh is LoadState.Loading
            if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter.itemCount == 0) {
                showEmptyState()
            }
        }
        binding?.swipeRefresh?.setOnRefreshListener { adapter.refresh() }
        // The empty page hands the list back under this fragment's name.
        childFragmentManager.setFragmentResultListener(CALLER, viewLifecycleOwner) { _, _ -> adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            viewModel.fetchSessions(false).collectLatest { adapter.submitData(it as PagingData<ParkingSession>) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sessions_export, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_export) {
            findNavController().navigate(R.id.dest_export_sessions)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Shows the empty history page over the list, in this fragment's own layout. */
    private fun showEmptyState() {
        if (binding == null || childFragmentManager.findFragmentById(R.id.layout) != null) return
        val fragment = HistoryEmptyFragment()
        fragment.arguments = bundleOf("Caller" to CALLER)
        childFragmentManager.beginTransaction().replace(R.id.layout, fragment).commit()
    }

    companion object {
        private const val CALLER = "ParkingSessionsListFragment"
    }
}

/*
 * Shows the user's parking sessions in a paged list where rows can be multi-selected, then hands
 * the selected keys to the PDF screen. onViewCreated builds the paging adapter, wraps it with
 * header and footer load-state adapters, and builds a String-keyed SelectionTracker that the
 * adapter also holds. Each selection change invalidates the options menu, so onPrepareOptionsMenu
 * re-checks whether export should be enabled. onResume starts loading through
 * ExportSessionsFlowLambda, but only while the adapter is empty and no earlier job is running.
 */
package sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.material.appbar.MaterialToolbar
import databinding.FragmentParkingSessionsListExportBinding
import app.parking.export.SessionKeyProvider
import app.parking.export.SessionListAdapter
import app.parking.export.SessionRecyclerTouchListener
import app.history2.CallbackHolder
import app.parking.export.ExportSessionsFlowLambda
import app.parking.export.RetryAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionsListViewModel

class ParkingSessionsListExportFragment :
    BaseFragment(9) {

    /**
     * Set only between onCreateView and onDestroyView, so callbacks that may run after the view is
     * gone reach it through safe calls.
     */
    private var binding: FragmentParkingSessionsListExportBinding? = null

    @JvmField
    val viewModel = viewModels<ParkingSessionsListViewModel>()

    @JvmField
    var sessionAdapter: SessionListAdapter? = null

    private var toolbar: MaterialToolbar? = null

    private var selectionModel: SelectionTracker<String>? = null

    private var sessionsJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_parking_sessions_list_export, container, false)
        binding = FragmentParkingSessionsListExportBinding.bind(view)

        // Lets data-binding expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner

        // The toolbar belongs to the host activity, not this layout, and its navigation icon is
        // swapped for a close icon.
        toolbar = activity?.findViewById(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_baseline_close_24)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter unregisters the RecyclerView's observer from it, since
        // sessionAdapter keeps the adapter alive past the view.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items already in the menu from appearing next to this screen's
        // items.
        menu.clear()
        inflater.inflate(R.menu.menu_sessions_export, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val exportItem = menu.findItem(R.id.action_export)
        // Falls back to -1 when no tracker exists yet, so export stays disabled; with 2 rows
        // selected, 2 > 0 enables it.
        exportItem.isEnabled = (selectionModel?.selection?.size() ?: -1) > 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_export -> {
                if ((selectionModel?.selection?.size() ?: -1) > 0 && selectionModel != null) {
                    // The keys come from SessionKeyProvider and travel under "sessions", the
                    // argument PdfRendererFragment reads through navArgs.
                    val array = selectionModel!!.selection.toList().toTypedArray()
                    findNavController().navigate(
                        R.id.action_export_to_pdf,
                        Bundle().apply { putStringArray("sessions", array) }
                    )
                }
            }
        }
        // Even when export is handled here, the base result is returned rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        val context = binding!!.recyclerView.context
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding?.recyclerView?.addItemDecoration(dividerItemDecoration)

        val adapter = SessionListAdapter()
        sessionAdapter = adapter

        // The RecyclerView gets the combined adapter, while sessionAdapter keeps the bare paging
        // adapter for selection and the item count.
        binding!!.recyclerView.adapter =
            adapter.withLoadStateHeaderAndFooter(
                CallbackHolder(RetryAdapter(0, adapter)),
                CallbackHolder(RetryAdapter(1, adapter))
            )

        adapter.addLoadStateListener { loadStates ->
            if (loadStates.append is LoadState.Error) return@addLoadStateListener

            binding?.progressBar?.isVisible = loadStates.refresh is LoadState.Loading
            binding?.swipeRefresh?.isRefreshing = loadStates.refresh is LoadState.Loading
        }

        if (sessionAdapter != null) {
            binding!!.recyclerView.initializeDataSelection(sessionAdapter!!)
                .withSelectionPredicate(SelectionPredicates.createSelectAnything())
                .build()
                .also {
                    selectionModel = it
                    // The export action is enabled only while something is selected
                    it.addObserver(object : SelectionTracker.SelectionObserver<String>() {
                        override fun onSelectionChanged() {
                            activity?.invalidateOptionsMenu()
                        }
                    })
                    // The adapter and the menu logic share this one tracker.
                    sessionAdapter!!.selectionTracker = it
                }
        }
    }

    override fun onResume() {
        super.onResume()

        // Loads only when nothing is shown and no job is active. On a first resume with 0 items a
        // job starts; returning with rows already loaded starts none. The job runs in the view's
        // lifecycle scope, so it is cancelled when the view is destroyed.
        if ((sessionAdapter?.itemCount ?: 0) <= 0 && sessionsJob?.isActive != true) {
            sessionsJob = viewLifecycleOwner.lifecycleScope.launch {
                ExportSessionsFlowLambda(this@ParkingSessionsListExportFragment)(this)
            }
        }
    }

    /**
     * The id "selection" names this tracker's state when saved, and string storage matches the
     * String keys that SessionKeyProvider supplies.
     */
    private fun RecyclerView.initializeDataSelection(adapter: SessionListAdapter): SelectionTracker.Builder<String> {
        return SelectionTracker.Builder(
            "selection",
            this,
            SessionKeyProvider(adapter),
            SessionRecyclerTouchListener(this),
            StorageStrategy.createStringStorage()
        )
    }
}
